// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime, not served). The app's
// mapper overrides getDataBinder under its short names: b(view, layoutId) for a single root view
// and c(views, layoutId) for a layout whose root spans several views.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /**
     * Takes no DataBindingComponent, unlike the library's getDataBinder.
     */
    public abstract ViewDataBinding b(View view, int layoutId);

    public abstract ViewDataBinding c(View[] views, int layoutId);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
