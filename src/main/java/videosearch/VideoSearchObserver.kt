/*
 * Handles LiveData updates for the video search screen, and each instance casts the value to the
 * type its kind expects. Kind 0 waits for true, then subscribes to the service and registers
 * observers of kinds 1 to 3 for the playing media, the button image and the playback position.
 */
package videosearch

import androidx.lifecycle.Observer
import androidx.work.n_2
import app.ui.binders.ResultCallback
import com.bumptech.glide.Glide
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.search.video.AcVideoSearch

// kind selects which LiveData value this observer handles
class VideoSearchObserver(private val search: AcVideoSearch, private val kind: Int) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        when(this.kind) {
            0 -> {
                // A false value does nothing, so the subscriptions are made only once the value
                // becomes true.
                if(t as Boolean) {
                    this.search.viewModel.observeMediaState(null)
                    // With options of its own: a plain subscription would take the Videos tab's callback.
                    this.search.viewModel.serviceConnection.subscribe("__VIDEOS_ALL__", android.os.Bundle(), ResultCallback({ n_2(this.search, 21).invoke(it) }, 0))
                    this.search.viewModel.nowPlaying.observe(this.search, VideoSearchObserver(this.search, 1))
                    this.search.viewModel.mediaButtonRes.observe(this.search, VideoSearchObserver(this.search, 2))
                    this.search.viewModel.timeStamp.observe(this.search, VideoSearchObserver(this.search, 3))
                }
            }
            1 -> {
                // The progress bar maximum follows the media duration and falls back to 0 when the
                // duration is null.
                this.search.binding.progressBar.max = (t as Media).duration?.toInt() ?: 0
            }
            2 -> {
                val it = t as Int
                Glide.with(this.search).load(it).into(this.search.binding.searchIcon)
            }
            else -> {
                // The position is narrowed from Long to Int before it becomes the progress value.
                val it = t as Long
                this.search.binding.progressBar.progress = it.toInt()
            }
        }
    }
}
