/*
 * Holds the views of an options bottom sheet for subclasses. The constructor passes the root and
 * FLAG_NONE, which is 0, to ViewDataBinding and keeps eight views in final fields. mViewModel
 * holds the ArtistSummary variable; nothing in this class reads or writes it.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.artists.ArtistSummary;

public abstract class BottomSheetOptionsBaseBinding extends ViewDataBinding {
  public static final int FLAG_NONE = 0;

  public final TextView albumView;

  public final TextView artistView;

  public final TextView divider;

  public final TextView durationView;

  public final TextView footerText;

  public final ConstraintLayout rootLayout;

  public final TextView titleView;

  public final View yearView;

  /**
   * Public and not final, so subclasses or callers assign it directly.
   */
  public ArtistSummary mViewModel;

  public BottomSheetOptionsBaseBinding(Object _bindingComponent, View _root,
      TextView albumView, TextView artistView, TextView divider,
      TextView durationView, TextView footerText,
      ConstraintLayout rootLayout, TextView titleView,
      View yearView) {
    super(_root, FLAG_NONE, _bindingComponent);
    this.albumView = albumView;
    this.artistView = artistView;
    this.divider = divider;
    this.durationView = durationView;
    this.footerText = footerText;
    this.rootLayout = rootLayout;
    this.titleView = titleView;
    this.yearView = yearView;
  }
}
