package databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFragmentBase extends ViewDataBinding {
    /**
     * Always 0, assigned once in the static block.
     */
    public static final int DEFAULT_VALUE;
    public final LinearLayout container;
    public final RecyclerView listView;
    /**
     * A plain View, so the empty placeholder is not tied to any widget type.
     */
    public final View emptyView;

    static {
        DEFAULT_VALUE = 0;
    }

    public ListFragmentBase(Object bindingComponent,View root_
        ,LinearLayout container,RecyclerView listView,View emptyView) {super(root_,0,bindingComponent);this.container=container;this.listView=listView;this.emptyView=emptyView;}
}
