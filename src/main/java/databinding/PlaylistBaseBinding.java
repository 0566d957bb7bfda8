/*
 * Base for the playlist fragment bindings. The constructor passes the root and FLAG_NONE to
 * ViewDataBinding and keeps seven views in final fields. bind turns an inflated fr_playlist root
 * into its binding through ViewDataBinding.bind. The two getters search the root by id on each
 * call instead of using those fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class PlaylistBaseBinding extends ViewDataBinding {
  public static final int FLAG_NONE = 0;

  public final ConstraintLayout contentLayout;

  public final TextView emptyText;

  public final ConstraintLayout headerLayout;

  public final ImageView iconView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  public PlaylistBaseBinding(Object _bindingComponent, View _root,
      ImageView iconView, ConstraintLayout headerLayout,
      ConstraintLayout contentLayout, ProgressBar progressBar,
      RecyclerView recyclerView, SwipeRefreshLayout refreshLayout,
      TextView emptyText) {
    super(_root, FLAG_NONE, _bindingComponent);
    this.contentLayout = contentLayout;
    this.emptyText = emptyText;
    this.headerLayout = headerLayout;
    this.iconView = iconView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

    public static PlaylistBaseBinding bind(View view) {
        // The cast throws ClassCastException if the binding returned for this view is not a
        // PlaylistBaseBinding.
        return (PlaylistBaseBinding) bind(null, view, musicplayer.mp3player.musicapps.music.audioplayer.R.layout.fr_playlist);
    }

    // Views under the id names the Kotlin callers read.
    public android.widget.ImageView getBtnAddPlaylist() {
        // Returns null if the tree holds no btn_add_playlist view.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_add_playlist);
    }

    public androidx.recyclerview.widget.RecyclerView getRvFragment() {
        // Found by rv_fragment at call time, apart from the recyclerView field.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.rv_fragment);
    }
}
