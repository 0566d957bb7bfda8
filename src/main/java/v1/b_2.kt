package v1

/** The list row binder (ListItemBinder) under the short name GenresFragment builds it with. */
typealias b_2 = app.wrapper.ListItemBinder
