/*
 * Dialog show listener whose type decides how target and owner are cast and used. Type 0 turns a
 * ColorDialog's title and artist text white, resolving the color through a HomeActivity. Any other
 * type registers a settings observer built from a VolumeSeekBase, and only when the context is a
 * BaseMediaActivity.
 */
package app.home.callbacks

import android.content.Context
import android.content.DialogInterface
import app.receiver.ColorDialog
import app.base.BaseMediaActivity
import compat.ContextCompat
import databinding.VolumeSeekBase
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.home.HomeActivity

public class ShowListenerDispatcher(
    val type: Int,
    val target: Any,
    val owner: Any,
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        when (this.type) {
            0 -> {
                // These casts sit outside the try, so a target or owner of another type throws
                // from onShow instead of being logged.
                val dialog = target as ColorDialog
                val activity = owner as HomeActivity

                try {
                    dialog.binding.titleView.setTextColor(
                        ContextCompat.getColor(activity, R.color.white)
                    )

                    dialog.binding.artistView.setTextColor(
                        ContextCompat.getColor(activity, R.color.white)
                    )

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                val host = this.target as Context
                val binding = this.owner as VolumeSeekBase

                // A context that is not a BaseMediaActivity ends the call with nothing registered.
                val activity = host as? BaseMediaActivity ?: return
                activity.registerSettingsObserver(
                    androidx.appcompat.widget.l_2(binding, 2)
                )
            }
        }
    }
}
