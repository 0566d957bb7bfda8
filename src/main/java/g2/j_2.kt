/*
 * Routes two ViewPager2 callbacks to overridable no-op methods a and c; scroll progress events are
 * not forwarded.
 */
package g2

import androidx.viewpager2.widget.ViewPager2

/** ViewPager2.OnPageChangeCallback under its short names: a = scroll state changed, c = page selected. */
abstract class j_2 : ViewPager2.OnPageChangeCallback() {
    open fun a(state: Int) {}
    open fun c(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) = a(state)
    override fun onPageSelected(position: Int) = c(position)
}
