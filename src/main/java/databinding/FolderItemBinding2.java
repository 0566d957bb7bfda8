/*
 * Holds a folder row's views, each stored once by the constructor. Two of them are also exposed
 * under other getter names that return the same stored objects, so getIvDirectoriesMenu and
 * menuButton give the same view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class FolderItemBinding2 extends androidx.databinding.ViewDataBinding {
  public final ImageView menuButton;
  public final ImageView folderCover;
  public final ConstraintLayout rootLayout;
  public final TextView folderDesc;
  public final TextView folderName;
  public final View divider;
  /**
   * Assigns each argument as given with no null checks, so an absent view only shows up when a
   * caller uses the field.
   */
  public FolderItemBinding2(Object _bindingComponent, View _root, ImageView menuButton,
      ImageView folderCover, ConstraintLayout rootLayout, TextView folderDesc, TextView folderName,
      View divider) {
    super(_root, 0, _bindingComponent);
    this.menuButton = menuButton;
    this.folderCover = folderCover;
    this.rootLayout = rootLayout;
    this.folderDesc = folderDesc;
    this.folderName = folderName;
    this.divider = divider;
  }

    // Views under the names the Kotlin callers read.
    public ImageView getIvDirectoriesMenu() {
        return menuButton;
    }

    public TextView getTvFolderDesc() {
        return folderDesc;
    }
}
