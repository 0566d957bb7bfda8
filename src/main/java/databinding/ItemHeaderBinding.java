/*
 * Holds the eight views of an album header row, each stored as passed to the constructor, and a
 * public AlbumData item field; NONE is a constant 0.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.playlist.AlbumData;

public abstract class ItemHeaderBinding extends ViewDataBinding {

  public static final int NONE;

  public final TextView titleView;

  public final TextView artistView;

  public final TextView albumView;

  public final TextView yearView;

  public final TextView sizeView;

  public final ConstraintLayout root;

  public final TextView durationView;

  public final View divider;

  /**
   * A plain public field with no setter here, so assigning it sets no flag and requests no rebind
   * by itself.
   */
  public AlbumData item;

  static {
    NONE = 0;
  }

  public ItemHeaderBinding(Object _bindingComponent, View _root,
      TextView titleView, TextView artistView, TextView albumView, TextView yearView,
      TextView sizeView, ConstraintLayout root, TextView durationView, View divider) {
    super(_root, 0, _bindingComponent);
    this.titleView = titleView;
    this.artistView = artistView;
    this.albumView = albumView;
    this.yearView = yearView;
    this.sizeView = sizeView;
    this.root = root;
    this.durationView = durationView;
    this.divider = divider;
  }
}
