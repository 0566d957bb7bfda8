/*
 * Holds a toolbar, a fast-scroll list and two text views for a selection screen, all stored by the
 * constructor. It also offers getters that fetch the list and both text views again by id from the
 * root.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.MaterialToolbar;

import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView;

public abstract class SelectionToolbarBaseBinding extends ViewDataBinding {
  // views
  public final TextView addView;

  public final IndexFastScrollRecyclerView recyclerView;

  public final TextView titleView;

  public final MaterialToolbar toolbar;

  public SelectionToolbarBaseBinding(Object _bindingComponent, View _root
      , IndexFastScrollRecyclerView recyclerView, MaterialToolbar toolbar, TextView titleView
      , TextView addView) {
    super(_root, 0, _bindingComponent);
      this.recyclerView = recyclerView;
      this.toolbar = toolbar;
      this.titleView = titleView;
      this.addView = addView;
  }

    // Views under the id names the Kotlin callers read.
    public nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView getRvSelection() {
        // Does a fresh findViewById on every call and ignores the stored recyclerView field.
        // Returns null when the root's tree has no rv_selection.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.rv_selection);
    }

    public android.widget.TextView getTvAddToPlaylist() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_add_to_playlist);
    }

    public android.widget.TextView getTvDelete() {
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.tv_delete);
    }
}
