/*
 * Offers two constructors for two view sets that share a primary text, a secondary text and a
 * container. The first also stores a guideline and an overlay layout, and the second stores a
 * divider view. The non-final fields that the chosen constructor does not take stay null; for
 * example, dividerView is null after the first constructor.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class PlayerTipsBinding extends ViewDataBinding {
    public Guideline guideline;
    public final TextView primaryText;
    public final TextView secondaryText;
    public final ConstraintLayout container;
    /**
     * Non-final so that the second constructor can leave it unset.
     */
    public ConstraintLayout overlayLayout;
    public View dividerView;

    public PlayerTipsBinding(Object bindingComponent, View root, Guideline guideline,
                             ConstraintLayout container, ConstraintLayout overlayLayout,
                             TextView primaryText, TextView secondaryText) {
        super(root, 0, bindingComponent);
        this.guideline = guideline;
        this.container = container;
        this.overlayLayout = overlayLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public PlayerTipsBinding(Object bindingComponent, View root, TextView primaryText,
                             TextView secondaryText, ConstraintLayout container, View dividerView) {
        super(root, 0, bindingComponent);
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.container = container;
        // Only this constructor sets dividerView, while guideline and overlayLayout stay null.
        this.dividerView = dividerView;
    }
}
