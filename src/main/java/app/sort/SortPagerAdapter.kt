/*
 * Supplies three pages to a ViewPager2: all videos at position 0, video folders at 1 and recent
 * videos at 2. Each createFragment call builds a new fragment and stores it in fragments at its
 * position. The array therefore holds the most recently created fragment for each page, or null
 * before that page has been created.
 */
package app.sort

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ui.media.AllVideosFragment
import app.base.BaseMusicFragment
import app.recent.RecentVideosFragment
import app.videofolder.VideoFolderFragment

class SortPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(
        manager,
        lifecycle
    ) {

    val fragments = arrayOfNulls<Fragment>(3)

    init {
        for (i in 0..2) {
            fragments[i] = null
        }
    }

    /**
     * The page count comes from the array size of 3, which matches the three positions
     * createFragment accepts.
     */
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): BaseMusicFragment {
        return when (position) {
            0 -> {
                AllVideosFragment().also {
                    fragments[position] = it
                }
            }
            1 -> {
                VideoFolderFragment().also {
                    fragments[position] = it
                }
            }
            2 -> {
                RecentVideosFragment().also {
                    fragments[position] = it
                }
            }
            else -> throw IllegalArgumentException("Index is not valid")
        }
    }
}
