/*
 * Holds the nine views of a media row and the Media shown in it; setMedia stores the value and
 * then calls invalidateAll, and getIvVideoMenu returns the menu view under another name.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import nt.test.musicplayerx.data.Media;

public abstract class MediaItemBinding3 extends ViewDataBinding {

  public final ImageView cover;

  public final ImageView menu;

  public final ConstraintLayout root;

  public final TextView title;

  public final TextView artist;

  public final TextView duration;

  public final TextView size;

  public final View divider;

  public final View spacer;

  /**
   * Protected, so outside this package and its subclasses it is reached only through getMedia and
   * setMedia.
   */
  protected Media media;

  public MediaItemBinding3(Object _bindingComponent, View _root,
      ImageView cover, ImageView menu, ConstraintLayout root, TextView title,
      TextView artist, TextView duration, TextView size, View divider,
      View spacer) {
    super(_root, 0, _bindingComponent);
    this.cover = cover;
    this.menu = menu;
    this.root = root;
    this.title = title;
    this.artist = artist;
    this.duration = duration;
    this.size = size;
    this.divider = divider;
    this.spacer = spacer;
  }

  /** The row menu under its id name (iv_video_menu), as ItemBinder.bindVideoItem reads it. */
  public ImageView getIvVideoMenu() {
    return menu;
  }

    // The row adapters assign this variable as a property, so the assignment rebinds the row.
    public Media getMedia() {
        return media;
    }

    public void setMedia(Media media) {
        // Assigned before invalidateAll, so whatever that call sets off reads the new media rather
        // than the old one.
        this.media = media;
        invalidateAll();
    }
}
