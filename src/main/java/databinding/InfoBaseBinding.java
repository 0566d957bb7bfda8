/*
 * Declares four text views and a ConstraintLayout along with four string slots. Title, subtitle
 * and path get abstract setters, so each subclass decides how a change is tracked and shown.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class InfoBaseBinding extends ViewDataBinding {
  public static final int NONE;

  // views
  public final TextView labelView;

  public final ConstraintLayout layout;

  public final TextView nameView;

  public final TextView extraView;

  public final TextView valueView;
  // variables
  public String mExtraText;
  public String mTitle;
  public String mSubtitle;
  public String mPath;

  static {
    NONE = 0;
  }

  public InfoBaseBinding(Object _bindingComponent, View _root
      , TextView nameView, TextView valueView, ConstraintLayout layout, TextView labelView
      , TextView extraView) {
    super(_root, 0, _bindingComponent);
      this.nameView = nameView;
      this.valueView = valueView;
      this.layout = layout;
      this.labelView = labelView;
      this.extraView = extraView;
  }

  /**
   * InfoBinding maps a title change to dirty bit 0x8, and its next pass writes the title into
   * labelView.
   */
  public abstract void setTitle(String title);

  public abstract void setSubtitle(String subtitle);

  public abstract void setPath(String path);
}
