package app.listeners

/** SwipeRefreshLayout's refresh listener under the name CallbackAdapter implements. */
typealias RefreshListener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
