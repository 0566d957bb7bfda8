/*
 * Declares the albums screen's view fields, which the constructor fills once from whatever a
 * subclass passes, plus a static bind entry point and two getters. The getters search the root
 * hierarchy by id on every call instead of returning a stored field, so they return null when that
 * id is absent.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

public abstract class AlbumsBinding extends androidx.databinding.ViewDataBinding {
  public static final int DEFAULT_VALUE;

  public final ImageView layoutChangeButton;

  public final ConstraintLayout albumLayout;

  public final Group allAlbumsGroup;

  /**
   * Nested binding for the empty-state layout; AlbumsBindingImpl passes null here when that
   * include is not present.
   */
  public final EmptyStateBinding noMediaFound;

  public final ProgressBar progressBar;

  public final IndexFastScrollRecyclerView recyclerView;
  public final SwipeRefreshLayout swipeRefresh;
  public final TextView albumCountText;

  static {
    DEFAULT_VALUE = 0;
  }

  public AlbumsBinding(Object _bindingComponent, View _root, ImageView layoutChangeButton,
      ConstraintLayout albumLayout, Group allAlbumsGroup, EmptyStateBinding noMediaFound,
      ProgressBar progressBar, IndexFastScrollRecyclerView recyclerView,
      SwipeRefreshLayout swipeRefresh, TextView albumCountText) {
    super(_root, 0, _bindingComponent);
    this.layoutChangeButton = layoutChangeButton;
    this.albumLayout = albumLayout;
    this.allAlbumsGroup = allAlbumsGroup;
    this.noMediaFound = noMediaFound;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.albumCountText = albumCountText;
  }

    /**
     * Passes a null component and the albums layout resource to the inherited bind and casts the
     * result; a result of another binding type makes the cast throw ClassCastException.
     */
    public static AlbumsBinding bind(View view) {
        return (AlbumsBinding) bind(null, view, musicplayer.mp3player.musicapps.music.audioplayer.R.layout.fr_albums);
    }

    // Views under the id names the Kotlin callers read.
    public android.widget.ImageView getBtnLayoutChange() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.btn_layout_change);
    }

    public nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView getRvFragment() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.rv_fragment);
    }
}
