/*
 * Declares the rename dialog's views (two button labels, a title, an input field and a clear icon)
 * plus five public String variables, four of them with abstract setters that RenameDialogBinding
 * implements. RenameDialogBinding.d() reads all five fields on each pass. The constructor passes
 * the root to the parent with a count of 0 and stores each view in a final field.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class RenameDialogBaseBinding extends androidx.databinding.ViewDataBinding {

  public static final int NO_FLAGS = 0;

  public abstract void setInputText(String inputText);

  public abstract void setInputHint(String inputHint);

  public abstract void setPrimaryLabel(String primaryLabel);

  public abstract void setSecondaryLabel(String secondaryLabel);

  public RenameDialogBaseBinding(Object object, View view, TextView textView,
      TextView textView2, ConstraintLayout constraintLayout, EditText editText,
      ImageView imageView, TextView textView3) {
    super(view, 0, object);
    this.primaryButton = textView;
    this.secondaryButton = textView2;
    this.dialogRoot = constraintLayout;
    this.inputEditText = editText;
    this.clearIcon = imageView;
    this.titleLabel = textView3;
  }

  public final TextView primaryButton;
  public final TextView secondaryButton;
  public final ConstraintLayout dialogRoot;
  public final EditText inputEditText;
  public final ImageView clearIcon;
  public final TextView titleLabel;
  public String titleText;
  public String secondaryLabel;
  public String primaryLabel;
  public String inputHint;
  public String inputText;

  // Name ClearButtonTextWatcher reads (the layout's id iv_clear).
  public ImageView getIvClear() { return clearIcon; }
}
