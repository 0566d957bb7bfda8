/*
 * Lets implementors handle a swipe refresh through c, which the default onRefresh calls.
 */
package z1;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** SwipeRefreshLayout's refresh listener under the short name its implementors use: c = onRefresh. */
public interface j_2 extends SwipeRefreshLayout.OnRefreshListener {
    void c();

    @Override
    default void onRefresh() { c(); }
}
