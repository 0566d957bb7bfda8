/*
 * prepare does nothing, and RequiresApi makes lint flag any call from below API 26.
 */
package compat

import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Marks the API-26 channel block of MusicPlayerApp; channels need no set-up before they are made.
 */
@RequiresApi(Build.VERSION_CODES.O)
object ChannelSupport {
    @JvmStatic
    fun prepare() {}
}
