// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding, not served):
// a binding of a layout that is not a data-binding layout, with its root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
