/*
 * Holds the views of a media list screen: two text buttons, a progress bar, a fast-scroll
 * RecyclerView, a SwipeRefreshLayout and the binding of an included layout. bind ties an existing
 * view to the fr_folder layout. The get methods do not return these fields; instead they search
 * the root's tree by id on each call.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

public abstract class MediaListBinding2 extends ViewDataBinding {

  public static final int NONE;

  public final TextView btnInternal;

  public final TextView btnSdcard;

  public final ConstraintLayout root;

  /**
   * Built by MediaListBindingImpl from slot 1 (l_no_media_found), and null when that slot is
   * empty.
   */
  public final EmptyStateBinding toolbarInclude;

  public final ProgressBar progressBar;

  public final IndexFastScrollRecyclerView recyclerView;

  public final SwipeRefreshLayout refreshLayout;

  static {
    NONE = 0;
  }

  public MediaListBinding2(Object _bindingComponent, View _root,
      TextView btnInternal, TextView btnSdcard, ConstraintLayout root,
      EmptyStateBinding toolbarInclude, ProgressBar progressBar,
      IndexFastScrollRecyclerView recyclerView, SwipeRefreshLayout refreshLayout) {
    super(_root, 0, _bindingComponent);
    this.btnInternal = btnInternal;
    this.btnSdcard = btnSdcard;
    this.root = root;
    this.toolbarInclude = toolbarInclude;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

    public static MediaListBinding2 bind(View view) {
        // The cast throws ClassCastException if the binding returned for the view is not a
        // MediaListBinding2.
        return (MediaListBinding2) bind(null, view, musicplayer.mp3player.musicapps.music.audioplayer.R.layout.fr_folder);
    }

    // Views under the id names the Kotlin callers read.
    public android.widget.TextView getBtnSongsInternal() {
        // findViewById walks the tree on every call and returns null if no view has this id, so
        // callers should check for null or keep the result.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_songs_internal);
    }

    public android.widget.TextView getBtnSongsSdcard() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_songs_sdcard);
    }

    public android.view.View getLNoMediaFound() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.l_no_media_found);
    }

    public android.widget.ProgressBar getPbFragment() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.pb_fragment);
    }

    public nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView getRvFragment() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.rv_fragment);
    }
}
