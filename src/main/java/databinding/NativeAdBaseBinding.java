/*
 * Minimal abstract binding base with no view fields; it passes only the root view and the binding
 * component to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class NativeAdBaseBinding extends ViewDataBinding {

    public NativeAdBaseBinding(Object _bindingComponent, View _root) {
        super(_root, 0, _bindingComponent);
    }
}
