package app.ui.base

/** The tab fragment base (binding, view model) the folder refresh casts to. */
typealias BaseFragment = app.base.BaseMusicFragment
