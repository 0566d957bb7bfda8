/*
 * Wraps a ConstraintLayout as a ViewBinding whose getRoot returns that layout; of the
 * constructor's arguments, only the layout is kept in a field.
 */
package databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class SimpleBinding implements ViewBinding {
     public final ConstraintLayout rootView ;

    public SimpleBinding(ConstraintLayout rootView,TextView textView,TextView textView1,TextView textView2,TextView textView3,TextView textView4) {
        this.rootView = rootView;

    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    
}
