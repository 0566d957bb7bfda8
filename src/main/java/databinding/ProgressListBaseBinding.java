/*
 * Abstract base for a list screen that holds a toolbar, a top FrameLayout, a progress bar, a
 * RecyclerView and header and footer texts under a ConstraintLayout root. It only stores the views
 * passed to its constructor; it declares no variables and no binding logic of its own, leaving
 * those to subclasses.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ProgressListBaseBinding extends ViewDataBinding {
    public final TextView headerText;
    public final ConstraintLayout root;
    public final FrameLayout topFrame;
    public final ProgressBar progressBar;
    public final RecyclerView recyclerView;
    public final TextView footerText;
    public final Toolbar toolbar;

    public ProgressListBaseBinding(Object bindingComponent, View view, TextView headerText, ConstraintLayout root,
            FrameLayout topFrame, ProgressBar progressBar, RecyclerView recyclerView, TextView footerText,
            Toolbar toolbar) {
        super(view, 0, bindingComponent);
        this.headerText = headerText;
        this.root = root;
        this.topFrame = topFrame;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.footerText = footerText;
        this.toolbar = toolbar;
    }
}
