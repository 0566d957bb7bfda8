package app.ui.widgets

// Show/hide animation of the fast scroller (the library's default helper over the list view).
typealias ViewWrapper = me.zhanghai.android.fastscroll.DefaultAnimationHelper
