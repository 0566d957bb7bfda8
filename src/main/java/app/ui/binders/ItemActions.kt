package app.ui.binders

/** The row binder of the recent-videos list (RecentVideosFragment builds ItemActions(this, 8)). */
typealias ItemActions = ItemBinder
