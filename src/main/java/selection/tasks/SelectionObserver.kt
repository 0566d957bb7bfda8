/*
 * Serves as two observers for one activity. Type 0 watches a Boolean connection state; on true it
 * subscribes to the media root "/" with a SelectionListUpdater callback and registers a type-1
 * observer on nowPlaying. Type 1 stores each new item in activity.media and rebinds the whole
 * list.
 */
package selection.tasks

import android.os.Bundle
import androidx.lifecycle.Observer
import app.ui.binders.ResultCallback
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.selection.audio.SelectionListUpdater
import nt.test.musicplayerx.ui.selection.audio.SelectionActivity

class SelectionObserver(private val activity: SelectionActivity, val type: Int): Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // The cast throws for null or a non-Boolean value, so a type-0 observer must watch
                // only a Boolean source.
                val connected = value as Boolean
                if (connected) {
                    activity.apply {


                        // load the children of the media root "/"
                        // (with options of its own: a plain subscription would take the Songs tab's callback)
                        viewModel.serviceConnection.subscribe("/", Bundle(), ResultCallback(SelectionListUpdater(activity), 0))

                        viewModel.nowPlaying.observe(activity, SelectionObserver(activity, 1))
                    }
                }
            }
            else -> {
                activity.apply {
                    // A null value is accepted and clears media before every row is rebound.
                    media = value as Media?
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
