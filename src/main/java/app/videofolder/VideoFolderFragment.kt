/*
 * Lists video folders. On view creation the fragment binds the layout, attaches the adapter and
 * index bar, and observes the view model's media folders. Each emitted list launches countVideos
 * on the IO dispatcher, which passes the counted folders to showFolders on the main thread to fill
 * the adapter.
 */
package app.videofolder

import androidx.recyclerview.widget.m0
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseMusicFragment
import app.ui.binders.DetailsAdapter
import app.common.Reloadable
import app.util.configureIndexBar
import app.util.showIndexBar
import databinding.FragmentVideosFolderBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R

class VideoFolderFragment : BaseMusicFragment(R.layout.fr_videos_folder), Reloadable {

    /**
     * This is set in onViewCreated, so reading it before then throws.
     */
    lateinit var binding: FragmentVideosFolderBinding
    /**
     * The adapter is created with the fragment rather than the view, and it is attached again each
     * time onViewCreated runs.
     */
    val adapter = DetailsAdapter(app.wrapper.ListItemBinder(this, 6))

    override fun onPause() {
        super.onPause()
        binding.rvVideosFolder.m0()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentVideosFolderBinding.bind(view).apply {
            rvVideosFolder.layoutManager = LinearLayoutManager(requireAppContext())
            rvVideosFolder.adapter = adapter
            rvVideosFolder.configureIndexBar()
            rvVideosFolder.showIndexBar()
        }
        // Every emission, including the current value delivered when observation starts, launches
        // its own IO coroutine.
        viewModel.mediaFolders.observe(viewLifecycleOwner) { mediaFolders ->
            lifecycleScope.launch(Dispatchers.IO) { countVideos(mediaFolders) }
        }
    }

    // Nothing to reload on this screen.
    override fun reload() {
    }

    /** The host context under the name the folder row action (ActionClickListener kind 8) reads. */
    fun hostContext() = requireAppContext()

    companion object {
        const val LOADER_ID = 0
    }
}
