/*
 * Serves as both an activity-result callback and a LiveData observer, with kind choosing the
 * reaction. Activity results refresh the UI, reapply theme colours to the status bar, toolbar and
 * now-playing bar, or show the rating dialog before refreshing. Observed values set the play
 * button image, the progress bar maximum or its progress.
 */
package app.home.callbacks

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.home.HomeActivity

class HomeCallback(
    private val activity: HomeActivity,
    private val kind: Int
) : ActivityResultCallback<ActivityResult>, Observer<Any> {

    override fun onActivityResult(result: ActivityResult) {
        when(kind) {
            0 -> activity.postUiRefresh()
            1 -> {
                // colorConfig holds colour resource IDs, which ContextCompat.getColor turns into
                // colour values for the window and the now-playing bar.
                val colorConfig = activity.viewModel.appTheme.toColors()
                activity.window.statusBarColor = ContextCompat.getColor(activity, colorConfig.statusBarColor)
                activity.binding.toolbar.background = com.bumptech.glide.c_2.k0(activity, colorConfig)
                activity.binding.clNowPlaying.background = ColorDrawable(
                    ContextCompat.getColor(activity, colorConfig.background)
                )
            }
            2 -> {
                activity.showRateDialogIfNeeded()
                activity.postUiRefresh()
            }
            else -> activity.postUiRefresh()
        }
    }

    /**
     * Any kind other than 4 or 5 expects a Long position, which is converted to Int for
     * progressBar.progress.
     */
    override fun onChanged(value: Any) {
        when(kind) {
            // Kinds 4 and 5 cast the value unchecked, so an observer registered with the wrong
            // kind throws ClassCastException on the first update.
            // The play/pause icon goes to the bar's play button (btn_play); albumArt is the song's cover.
            4 -> Glide.with(activity).load(value as Int).into(activity.findViewById<ImageView>(R.id.btn_play))
            // A media item with no duration sets the maximum to 0.
            5 -> activity.binding.progressBar.max = (value as Media).duration?.toInt() ?: 0
            else -> activity.binding.progressBar.progress = (value as Long).toInt()
        }
    }
}
