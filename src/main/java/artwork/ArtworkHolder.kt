/*
 * Holds a loaded artwork bitmap and a fallback bitmap that is fetched from the scope only on first
 * access and is null without a scope.
 */
package artwork

import android.graphics.Bitmap
import android.support.v4.media.session.t_2
import notification.NotificationHelper

class ArtworkHolder(
    val scope: NotificationHelper?,
    val controller: t_2
) {
    val defaultBitmap: Lazy<Bitmap?> = lazy { scope?.loadDefaultBitmap() }
    var bitmap: Bitmap? = null
}
