package app.ui.binders

/** Row binder of [DetailsAdapter]: called with (binding, item, position), e.g. [ItemBinder]. */
typealias OnItemClickListener = (Any?, Any?, Any?) -> Unit
