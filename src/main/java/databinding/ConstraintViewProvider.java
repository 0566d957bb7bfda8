/*
 * Implements ViewBinding around a ConstraintLayout, one extra view and an int kind. getRoot
 * switches on kind, but its only case is the default one, so it returns the layout whatever kind
 * was given.
 */
package databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintViewProvider implements ViewBinding {
    public final int kind;
    public final ConstraintLayout layout;
    public final View view;

    public ConstraintViewProvider(ConstraintLayout layout, View view, int kind) {
        this.kind = kind;
        this.layout = layout;
        this.view = view;
    }

    @Override
    public final View getRoot() {
        int kind = this.kind;
        ConstraintLayout layout = this.layout;
        switch (kind) {
            default:
                return layout;
        }
    }
}
