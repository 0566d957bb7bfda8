/*
 * Rebuilds a TabLayout's tabs from a pager adapter and keeps the selected tab within range of the
 * ViewPager2's current page. The adapter field sets how many tabs are made, while titles come from
 * the holder's RootPagerAdapter. That rootList therefore needs an entry for every position the
 * field reports.
 */
package app.ui.tabs

import android.text.TextUtils
import androidx.recyclerview.widget.b1_2
import androidx.viewpager2.widget.ViewPager2
import app.home.callbacks.RootPagerAdapter
import com.google.android.material.tabs.TabLayout
import holder.HomeTabHolder
import kotlin.math.min
import nt.test.musicplayerx.ui.home.HomeActivity

class HomeTabBinder(
    val tabLayout: TabLayout,
    val viewPager: ViewPager2,
    val holder: HomeTabHolder
) {

    var adapter: b1_2? = null
    var isReady = false

    fun populateTabs() {
        tabLayout.i()

        // A null adapter gives zero tabs and skips the selection step.
        val count = adapter?.itemCount ?: 0

        for (i in 0 until count) {
            tabLayout.a(
                newTabInternal(i),
                false
            )
        }

        if (count > 0) {
            val last = tabLayout.tabCount - 1
            // Clamps the selection to the last tab: current page 5 with 3 tabs selects position 2.
            val target = min(viewPager.currentItem, last)

            if (target != tabLayout.selectedTabPosition) {
                val t = tabLayout.f(target)
                tabLayout.j(t, true)
            }
        }
    }

    private fun newTabInternal(position: Int): Tab {

        val act = holder.activity as HomeActivity
        // This local shadows the adapter field, so titles come from holder.adapter while the tab
        // count comes from the field.
        val adapter = holder.adapter as RootPagerAdapter

        val title =
            act.getString(
                adapter.rootList[position].titleRes
            )

        return tabLayout.g()
            .apply {
                val description =
                    title

                // A description already set on the tab is kept; the title is used only when no
                // description is set and the title is non-empty.
                if (
                    TextUtils.isEmpty(contentDesc) &&
                    !TextUtils.isEmpty(description)
                ) {
                    view.setContentDescription(description)
                }

                text = title
                view?.update()
            }
    }
}
