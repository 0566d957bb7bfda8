/*
 * One observer class serves every LiveData of the queue screen, and kind chooses how the value is
 * cast and applied. Kind 0 watches a ready flag. Once it is true, it subscribes kinds 1 to 5 to
 * the queue, the current item, the position, the repeat/shuffle mode and the play-button image.
 */
package queue

import androidx.recyclerview.widget.g0
import android.content.Intent
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.queue.QueueActivity

class QueueObserver(val activity: QueueActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val c = activity
        when (kind) {
            0 -> {
                if (value as Boolean) {
                    c.viewModel.observeMediaState(null)
                    c.viewModel.getQueue().observe(c, QueueObserver(c, 1))
                    c.viewModel.nowPlaying.observe(c, QueueObserver(c, 2))
                    c.viewModel.timeStamp.observe(c, QueueObserver(c, 3))
                    c.viewModel.repeatShuffleMode.observe(c, QueueObserver(c, 4))
                    c.viewModel.mediaButtonRes.observe(c, QueueObserver(c, 5))
                }
            }
            1 -> {
                val songs = value as List<Media>
                // The list is resubmitted only when it is non-empty and either its size differs
                // from what is shown or a seek has set c.seeking, so a same-size change without a
                // seek is not shown. After the diff, QueueRunnable kind 1 marks the current item
                // again.
                if (songs.isNotEmpty() && (songs.size != c.adapter.currentList.size || c.seeking)) {
                    c.seeking = false
                    c.adapter.submitList(songs, QueueRunnable(c, 1))
                    // When ready is set, the list scrolls to the playing window index once, and
                    // then ready is cleared.
                    if (c.ready) {
                        c.binding.queueList.scrollToPosition(c.viewModel.repo.getWindowIndex())
                        c.ready = false
                    }
                }
            }
            2 -> {
                val media = value as Media
                c.markCurrent(media)
                c.binding.progressBar.max = media.duration?.toInt() ?: 0
            }
            3 -> {
                val progress = value as Long
                c.binding.progressBar.progress = progress.toInt()
            }
            4 -> {
                val mode = value as Int
                // Hand the selected mode back to the caller
                c.setResult(-1, Intent().putExtra("Index", mode))
                c.repeatMode = mode
                // When enabled is false, the mode change is flagged in pendingMessage; otherwise
                // enabled is reset to false.
                if (!c.enabled) {
                    c.pendingMessage = true
                } else {
                    c.enabled = false
                }
                c.invalidateOptionsMenu()
            }
            else -> {
                val playRes = value as Int
                Glide.with(c).load(playRes).into(c.binding.playButton)
            }
        }
    }
}
