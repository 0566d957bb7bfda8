/*
 * Declares the view fields and the two bound variables of a folder list item, folderInfo and
 * folderName, which FolderItemBinding reads when it refreshes its text views. Only folderName has
 * a setter, declared here as abstract; folderInfo is a plain public field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.folder.FolderInfo;

public abstract class FolderItemBaseBinding extends androidx.databinding.ViewDataBinding {

  public abstract void setFolderName(String folderName);

  public FolderItemBaseBinding(Object object, View view, ConstraintLayout
      constraintLayout, TextView textView, TextView textView2, TextView textView3, TextView
      textView4, View view2, View view3) {
    super(view, 0, object);
    this.rootLayout = constraintLayout;
    this.titleText = textView;
    this.subtitleText = textView2;
    this.nameText = textView3;
    this.countText = textView4;
    this.dividerView = view2;
    this.overlayView = view3;
  }

  public final ConstraintLayout rootLayout;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView nameText;
  public final TextView countText;
  public final View dividerView;
  public final View overlayView;
  public FolderInfo folderInfo;
  public String folderName;

    // Views under the names the Kotlin callers read.
    public TextView getTvShow() {
        return countText;
    }
}
