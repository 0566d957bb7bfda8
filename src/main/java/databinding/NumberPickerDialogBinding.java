/*
 * Holds the views of a timer dialog (an hour and a minute NumberPicker, a title, a divider and the
 * root) plus a tvConfirm field. bind ties a view to the lbs_timer layout, and getNpHour and
 * getNpMinute return the two pickers under other names.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.shawnlin.numberpicker.NumberPicker;

public abstract class NumberPickerDialogBinding extends ViewDataBinding {

  public static final int NONE;

  public final ConstraintLayout root;

  public final NumberPicker hourPicker;

  public final NumberPicker minutePicker;

  public final TextView title;

  public final View divider;

  static {
    NONE = 0;
  }

  public NumberPickerDialogBinding(Object _bindingComponent, View _root,
      ConstraintLayout root, NumberPicker hourPicker, NumberPicker minutePicker,
      TextView title, View divider) {
    super(_root, 0, _bindingComponent);
    this.root = root;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.title = title;
    this.divider = divider;
  }

  /** The confirm button of the timer sheet (lbs_timer); set by LbsTimerBinding. */
  public TextView tvConfirm;

  /** The binding of an inflated lbs_timer root (TimerFragment binds its view with it). */
  public static NumberPickerDialogBinding bind(View view) {
    // The cast throws ClassCastException if the binding made for the view is of another type; a
    // null result passes through the cast unchanged.
    return (NumberPickerDialogBinding) ViewDataBinding.bind(null, view,
        musicplayer.mp3player.musicapps.music.audioplayer.R.layout.lbs_timer);
  }

  public NumberPicker getNpHour() {
    return hourPicker;
  }

  public NumberPicker getNpMinute() {
    return minutePicker;
  }
}
