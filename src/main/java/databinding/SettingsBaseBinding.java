package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the settings screen with ten rows and two checkboxes; it declares no variables.
 */
public abstract class SettingsBaseBinding extends ViewDataBinding {
  public final CardView cardView;

  public final CheckBox checkboxFirst;

  public final CheckBox checkboxSecond;

  public final ConstraintLayout rowEighth;

  public final ConstraintLayout rowFifth;

  public final ConstraintLayout rowFirst;

  public final ConstraintLayout rowFourth;

  public final ConstraintLayout rowNinth;

  public final ConstraintLayout rowSecond;

  public final ConstraintLayout rowSeventh;

  public final ConstraintLayout rowSixth;

  public final ConstraintLayout rowTenth;

  public final ConstraintLayout rowThird;

  public final TextView subtitleText;

  public final Toolbar toolbar;

  public final TextView titleText;

  public final TextView valueText;

  /**
   * Parameter order differs from field order: checkboxes first, rows first to tenth in order, then
   * cardView, toolbar, titleText, subtitleText and valueText. Same-typed rows or text views can be
   * swapped without a compile error.
   */
  public SettingsBaseBinding(Object _bindingComponent, View _root,
      CheckBox checkboxFirst, CheckBox checkboxSecond,
      ConstraintLayout rowFirst, ConstraintLayout rowSecond,
      ConstraintLayout rowThird, ConstraintLayout rowFourth,
      ConstraintLayout rowFifth, ConstraintLayout rowSixth,
      ConstraintLayout rowSeventh, ConstraintLayout rowEighth,
      ConstraintLayout rowNinth, ConstraintLayout rowTenth,
      CardView cardView, Toolbar toolbar, TextView titleText,
      TextView subtitleText, TextView valueText) {
    super(_root, 0, _bindingComponent);
    this.cardView = cardView;
    this.checkboxFirst = checkboxFirst;
    this.checkboxSecond = checkboxSecond;
    this.rowEighth = rowEighth;
    this.rowFifth = rowFifth;
    this.rowFirst = rowFirst;
    this.rowFourth = rowFourth;
    this.rowNinth = rowNinth;
    this.rowSecond = rowSecond;
    this.rowSeventh = rowSeventh;
    this.rowSixth = rowSixth;
    this.rowTenth = rowTenth;
    this.rowThird = rowThird;
    this.subtitleText = subtitleText;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.valueText = valueText;
  }

}
