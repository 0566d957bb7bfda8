/*
 * Holds an included row layout: its ConstraintLayout root, a query view, a divider view and a
 * variant number set by the caller. getRoot ignores the variant because the switch has only a
 * default branch.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class IncludedLayoutBinding implements ViewBinding {
    public final int variant;
    public final ConstraintLayout rootView;
    public final View query;
    public final View divider;

    @Override
    public View getRoot() {
        int v = variant;
        ConstraintLayout rv = rootView;
        switch (v) {
            default:
                return rv;
        }
    }
    public IncludedLayoutBinding(final ConstraintLayout rootView_,final TextView v_,final View v1,final int variant_) {variant=variant_;rootView=rootView_;query=v_;divider=v1;}}
