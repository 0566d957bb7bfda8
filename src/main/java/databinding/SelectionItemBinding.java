/*
 * Abstract base for a selectable row. It stores a checkbox, cover, root, divider and folder, size
 * and title texts, and holds the row's SelectionActivity.Selection. setSelection stores the new
 * value and calls invalidateAll, so the whole row is rebound, and the getters expose the checkbox
 * and root under the names callers use.
 */
package databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import nt.test.musicplayerx.ui.selection.audio.SelectionActivity;

public abstract class SelectionItemBinding extends ViewDataBinding {
    /**
     * Protected, so subclasses read it in d() while callers go through setSelection, which
     * requests the rebind.
     */
    protected SelectionActivity.Selection selection;
    public final CheckBox checkBox;
    public final ImageView coverImage;
    public final ConstraintLayout root;
    public final View divider;
    public final TextView folderText;
    public final TextView sizeText;
    public final TextView titleText;

    public SelectionItemBinding(Object bindingComponent, View view, CheckBox checkBox, ImageView coverImage,
            ConstraintLayout root, View divider, TextView folderText, TextView sizeText, TextView titleText) {
        super(view, 0, bindingComponent);
        this.checkBox = checkBox;
        this.coverImage = coverImage;
        this.root = root;
        this.divider = divider;
        this.folderText = folderText;
        this.sizeText = sizeText;
        this.titleText = titleText;
    }

    // Views under the names the Kotlin callers read.
    public CheckBox getCbSelection() {
        return checkBox;
    }

    public ConstraintLayout getRootSelection() {
        return root;
    }

    // The row adapters assign this variable as a property, so the assignment rebinds the row.
    public SelectionActivity.Selection getSelection() {
        return selection;
    }

    public void setSelection(SelectionActivity.Selection selection) {
        this.selection = selection;
        invalidateAll();
    }
}
