/*
 * Abstract binding base holding two text views and two ConstraintLayout Groups, each set once by
 * the constructor. The getters return the groups under the names getGInstruction1 and
 * getGInstruction2, which map to contentGroup and emptyGroup respectively.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class GroupedTextBaseBinding extends ViewDataBinding {
    public final TextView titleText;
    public final TextView subtitleText;
    public final Group contentGroup;
    public final Group emptyGroup;

    public GroupedTextBaseBinding(Object bindingComponent, View view, TextView titleText, TextView subtitleText,
            Group contentGroup, Group emptyGroup) {
        super(view, 0, bindingComponent);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.contentGroup = contentGroup;
        this.emptyGroup = emptyGroup;
    }

    // Views under the names the Kotlin callers read.
    public Group getGInstruction1() {
        return contentGroup;
    }

    public Group getGInstruction2() {
        return emptyGroup;
    }
}
