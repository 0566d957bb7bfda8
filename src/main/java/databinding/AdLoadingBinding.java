/*
 * Keeps three loading-screen views, a Group, a ProgressBar and a TextView, that a concrete
 * binding's constructor passes in. They are held in final fields, and the superclass receives 0 as
 * its count argument.
 */
package databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

public abstract class AdLoadingBinding extends ViewDataBinding {
    public final Group loadingGroup;
    public final ProgressBar progressBar;
    public final TextView messageText;

    public AdLoadingBinding(Object bindingComponent, View root, Group loadingGroup,
                            ProgressBar progressBar, TextView messageText) {
        super(root, 0, bindingComponent);
        this.loadingGroup = loadingGroup;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    // Name LauncherActivity reads (the loading text).
    public TextView getTvLoading() { return messageText; }
}
