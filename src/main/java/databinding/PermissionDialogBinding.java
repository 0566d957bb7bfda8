/*
 * Abstract base for the permission dialog. It stores the action button, close icon, privacy and
 * terms texts and divider passed in by a subclass, and exposes four of them through getters named
 * after the layout ids.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PermissionDialogBinding extends ViewDataBinding {

    /**
     * Always 0, assigned once in the static initializer.
     */
    public static final int DEFAULT_VALUE;

    public final TextView actionButton;

    public final ImageView closeButton;

    public final TextView privacyPolicyText;

    public final TextView termsText;

    public final View divider;

    static {
        DEFAULT_VALUE = 0;
    }

    public PermissionDialogBinding(Object _bindingComponent, View _root,
        TextView actionButton, ConstraintLayout layout, ImageView closeButton,
        TextView privacyPolicyText, TextView termsText, View divider) {
        super(_root, 0, _bindingComponent);
        this.actionButton = actionButton;
        this.closeButton = closeButton;
        this.privacyPolicyText = privacyPolicyText;
        this.termsText = termsText;
        this.divider = divider;
    }

    // Names BaseMediaActivity reads (the layout's ids).
    public TextView getButton() { return actionButton; }
    /**
     * Each getter returns the stored field, so a null view passed to the constructor comes back as
     * null.
     */
    public TextView getTvPrivacyPolicy() { return privacyPolicyText; }
    public TextView getTvTermsOfConditions() { return termsText; }
    public ImageView getIvClose() { return closeButton; }
}
