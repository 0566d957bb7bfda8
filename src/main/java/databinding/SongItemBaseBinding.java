/*
 * Holds the views of a list row and two bound values, a Playlist2 and a title string, leaving
 * change tracking to subclasses through the abstract setters. A second set of playlist-named
 * accessors maps onto the same fields, so both sets of names read and write one shared state.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.playlist2.Playlist2;

public abstract class SongItemBaseBinding extends ViewDataBinding {
  // views
  public final ImageView coverView;

  public final ImageView menuView;

  public final TextView titleView;

  public final TextView artistView;

  public final ConstraintLayout itemLayout;

  public final View dividerView;
  // variables
  public Playlist2 mSong;
  public String mTitle;

  public SongItemBaseBinding(Object _bindingComponent, View _root
      , ImageView coverView, ImageView menuView, ConstraintLayout itemLayout, TextView titleView
      , TextView artistView, View dividerView) {
    super(_root, 0, _bindingComponent);
      this.coverView = coverView;
      this.menuView = menuView;
      this.itemLayout = itemLayout;
      this.titleView = titleView;
      this.artistView = artistView;
      this.dividerView = dividerView;
  }

  public abstract void setTitle(String title);

  public abstract void setSong(Playlist2 song);

  /** The names ItemBinder.bindPlaylist uses for the playlist row (rv_item_playlist). */
  public Playlist2 getPlaylist() {
    return mSong;
  }

  public void setPlaylist(Playlist2 playlist) {
    // Goes through setSong rather than writing mSong directly, so the subclass's dirty-bit and
    // rebind handling still runs.
    setSong(playlist);
  }

  public String getTitle() {
    return mTitle;
  }

  public ConstraintLayout getRootPlaylistItem() {
    return itemLayout;
  }

  public ImageView getIvPlaylistMenu() {
    return menuView;
  }

  public TextView getTvPlaylistCount() {
    // The row's count text is the artistView field under another name.
    return artistView;
  }
}
