/*
 * Acts as a no-argument callback for a SelectionActivity. Type 0 shows a file-not-found toast; any
 * other type launches EmptyCheckCoroutine on the IO dispatcher, which may close the activity when
 * no songs remain.
 */
package selection.tasks

import app.media.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.selection.audio.SelectionActivity

class SelectionStartAction(private val activity: SelectionActivity, private val type: Int) : () -> Unit {

    override fun invoke() {
        when (type) {
            // The inner when tests type again, so this branch only ever reaches the toast and the
            // outer else only ever reaches the launch.
            0 -> {
                activity.apply {
                    when (type) {
                        0 -> AppUtils.showToastRes(R.string.file_not_found, this)
                        else -> {
                            com.bumptech.glide.c_2.F(this).launch(Dispatchers.IO) {
                                // this@apply passes the activity, because inside launch the
                                // receiver this is the coroutine scope.
                                EmptyCheckCoroutine(this@apply)
                            }
                        }
                    }
                }
            }
            else -> {
                activity.apply {
                    when (type) {
                        0 -> AppUtils.showToastRes(R.string.file_not_found, this)
                        else -> {
                            com.bumptech.glide.c_2.F(this).launch(Dispatchers.IO) {
                                EmptyCheckCoroutine(this@apply)
                            }
                        }
                    }
                }
            }
        }
    }
}
