/*
 * Lets HomeTabBinder use Material's TabLayout through one-letter names and a Tab alias, each a
 * direct forward. It adds a TabView refresh and a titleRes reader for rootList items. titleRes
 * casts any receiver, so a null or a non-RootMenuItem value throws ClassCastException.
 */
package app.ui.tabs

import app.home.callbacks.RootMenuItem
import com.google.android.material.tabs.TabLayout

/** Material's tab, under the name HomeTabBinder uses (same package, no import). */
typealias Tab = TabLayout.Tab

// TabLayout members under the short names HomeTabBinder calls.

/** TabLayout.removeAllTabs. */
internal fun TabLayout.i() = removeAllTabs()

/** TabLayout.addTab(tab, setSelected). */
internal fun TabLayout.a(tab: Tab, setSelected: Boolean) = addTab(tab, setSelected)

/** TabLayout.getTabAt. */
internal fun TabLayout.f(index: Int): Tab? = getTabAt(index)

/** TabLayout.selectTab(tab, updateIndicator). */
internal fun TabLayout.j(tab: Tab?, updateIndicator: Boolean) = selectTab(tab, updateIndicator)

/** TabLayout.newTab. */
internal fun TabLayout.g(): Tab = newTab()

/** The tab's content description (Material keeps it in a private field of this name). */
internal val Tab.contentDesc: CharSequence? get() = contentDescription

/**
 * TabView.update, which Material keeps package-private: the view shows its tab's text and icon
 * again. Setting the tab's text does that.
 */
internal fun TabLayout.TabView.update() {
    // A TabView with no tab does nothing. Assigning the same text again, even null, still goes
    // through the tab's setter.
    tab?.let { it.text = it.text }
}

/** RootPagerAdapter.rootList is an ArrayList<*>; its items are RootMenuItems. */
internal val Any?.titleRes: Int get() = (this as RootMenuItem).titleRes
