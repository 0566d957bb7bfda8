/*
 * Holds the views of one album row and two bound values, an AlbumData and a subtitle string.
 * Change tracking is left to a subclass through the abstract setters. Two views are also exposed
 * under other getter names: one is looked up by id, the other is a stored field.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.playlist.AlbumData;

public abstract class AlbumItemBaseBinding extends ViewDataBinding {
  // views
  public final ImageView coverView;

  public final ImageView menuView;

  public final TextView titleView;

  public final TextView artistView;

  public final ConstraintLayout itemLayout;

  public final View dividerView;
  // variables
  public AlbumData mAlbumItem;
  public String mSubtitle;

  public AlbumItemBaseBinding(Object _bindingComponent, View _root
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

  public abstract void setAlbumItem(AlbumData albumItem);

  public abstract void setSubtitle(String subtitle);

    // Views under the id names the Kotlin callers read.
    public android.widget.ImageView getIvAlbumMenu() {
        // Searches the view tree under the root on each call rather than using menuView, and
        // returns null if no view in that tree has iv_album_menu.
        return getRoot().findViewById(musicplayer.mp3player.musicapps.music.audioplayer.R.id.iv_album_menu);
    }

    public ConstraintLayout getRootAlbumItem() {
        return itemLayout;
    }
}
