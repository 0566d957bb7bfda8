/*
 * A default onRefresh forwards to onLibraryChanged, so implementers write only that one method.
 */
package listeners;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Swipe-to-refresh listener of the albums tab: a pull reloads the list (onLibraryChanged). */
public interface OnListChangedListener extends SwipeRefreshLayout.OnRefreshListener {
    void onLibraryChanged();

    @Override
    default void onRefresh() {
        onLibraryChanged();
    }
}
