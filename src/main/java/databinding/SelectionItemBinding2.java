/*
 * Holds the views of a selectable video row (a CheckBox, a thumbnail, four text views, a divider,
 * a spacer and the root) and the VideoSelection shown in it. setSelection stores the value and
 * calls invalidateAll. getCbSelection and getRootVideoItem return the check box and root under
 * other names.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import nt.test.musicplayerx.ui.selection.video.AcVideoSelection;

public abstract class SelectionItemBinding2 extends ViewDataBinding {

  public final CheckBox checkBox;

  public final ImageView thumbnail;

  public final ConstraintLayout root;

  public final TextView title;

  public final TextView artist;

  public final TextView duration;

  public final TextView size;

  public final View divider;

  public final View spacer;

  /**
   * Protected, so outside this package and its subclasses it is reached only through getSelection
   * and setSelection.
   */
  protected AcVideoSelection.VideoSelection selection;

  public SelectionItemBinding2(Object _bindingComponent, View _root,
      CheckBox checkBox, ImageView thumbnail, ConstraintLayout root, TextView title,
      TextView artist, TextView duration, TextView size, View divider,
      View spacer) {
    super(_root, 0, _bindingComponent);
    this.checkBox = checkBox;
    this.thumbnail = thumbnail;
    this.root = root;
    this.title = title;
    this.artist = artist;
    this.duration = duration;
    this.size = size;
    this.divider = divider;
    this.spacer = spacer;
  }

    // Views under the names the Kotlin callers read.
    public CheckBox getCbSelection() {
        return checkBox;
    }

    public ConstraintLayout getRootVideoItem() {
        return root;
    }

    // The row adapters assign this variable as a property, so the assignment rebinds the row.
    public AcVideoSelection.VideoSelection getSelection() {
        return selection;
    }

    public void setSelection(AcVideoSelection.VideoSelection selection) {
        // Assigned before invalidateAll, so whatever that call sets off reads the new selection.
        this.selection = selection;
        invalidateAll();
    }
}
