/*
 * Shows the list of recent videos and is the hub that the helper classes call back into. It
 * creates the options sheet with itself as the listener, registers an activity-result launcher,
 * and attaches the adapter to the list. Once the view exists, it watches the view model's
 * connection flag, and RecentVideosObserver reloads the history playlist whenever that flag is
 * true.
 */
package app.recent

import androidx.recyclerview.widget.m0
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.VideoHistoryBinding
import app.ui.binders.DetailsAdapter
import app.ui.binders.ItemActions
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.home.HomeActivity
import app.media.AppUtils
import app.base.BaseMusicFragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener as ItemBinder

class RecentVideosFragment : BaseMusicFragment(R.layout.fr_recent_videos), OptionsListener, ItemBinder {
    lateinit var binding: VideoHistoryBinding
    /**
     * Created once with the fragment and reused for every item; MediaAction sets the media before
     * each show.
     */
    val optionsSheet: RecentVideoOptionsSheet = RecentVideoOptionsSheet().also { it.listener = this }
    /**
     * Registered as a property initializer, because the Activity Result API requires registration
     * before the fragment is created. A returning result only triggers the rating prompt.
     */
    private val shareLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), RecentVideosObserver(this@RecentVideosFragment))
    val adapter: DetailsAdapter = DetailsAdapter(ItemActions(this, 8), 4)

    fun shareMedia(media: Media) {
        com.bumptech.glide.c_2.X(
            mContext,
            adapter.currentList.map { (it as Media).mediaId },
            adapter.currentList.indexOf(media),
            true
        ).let(shareLauncher::launch)
    }

    fun showMessage(msg: String) {
        (activity as? HomeActivity)?.let { AppUtils.showMessage(it, msg) }
    }

    override fun onPause() {
        super.onPause()
        binding.videoList.m0()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = VideoHistoryBinding.bind(view).also {
            it.videoList.layoutManager = LinearLayoutManager(mContext)
            it.videoList.adapter =
                adapter
        }
        viewModel.isConnected.observe(viewLifecycleOwner, RecentVideosObserver(this@RecentVideosFragment))
    }

    override fun onRefresh() = Unit

}
