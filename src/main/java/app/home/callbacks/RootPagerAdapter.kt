/*
 * Supplies the pages of a ViewPager2 through FragmentStateAdapter. The page count is the size of
 * rootList, whose elements are never read, and each position from 0 to 6 maps to one fixed
 * fragment class. Each fragment built is also recorded in the fragments array at its position.
 */
package app.home.callbacks

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.artists.ArtistsFragment
import app.base.BaseMusicFragment
import app.folder.DriveModeFragment
import app.genre.tasks.GenresFragment
import app.media.ui.SongsFragment
import app.playlist.ArtistsFragmentHolder
import app.playlist2.PlaylistFragment
import app.sort.VideosFragment
import java.util.ArrayList

class RootPagerAdapter(manager: FragmentManager, lifecycle: Lifecycle, val rootList: ArrayList<*>) :
    FragmentStateAdapter(manager, lifecycle) {

    /**
     * Holds one slot per page, and a slot stays null until createFragment has run for that
     * position. A later call for the same position replaces the stored instance.
     */
    val fragments = arrayOfNulls<Fragment>(rootList.size)
    override fun createFragment(position: Int): BaseMusicFragment {
        val fragment: BaseMusicFragment
        fragment = when (position) {
            0 -> {
                VideosFragment().also { fragments[position] = it }
            }
            1 -> {
                SongsFragment().also { fragments[position] = it }
            }
            2 -> {
                PlaylistFragment().also { fragments[position] = it }
            }
            3 -> {
                DriveModeFragment().also { fragments[position] = it }
            }
            4 -> {
                ArtistsFragmentHolder().also { fragments[position] = it }
            }
            5 -> {
                ArtistsFragment().also { fragments[position] = it }
            }
            6 -> {
                GenresFragment().also { fragments[position] = it }
            }
            else -> {
                // Any position outside 0..6 throws. getItemCount keeps requests within that range
                // only while rootList holds at most seven items.
                throw IllegalArgumentException("Index is not valid")
            }
        }
        return fragment
    }

    /**
     * Follows rootList's size at the time of each call, while the fragments array keeps the size
     * it had at construction.
     */
    override fun getItemCount(): Int = rootList.size
}
