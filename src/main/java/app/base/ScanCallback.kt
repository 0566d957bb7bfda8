/*
 * A scan-completion listener with two behaviours chosen by kind: 1 shares the file, and any other
 * kind takes the rescan branch. Each public constructor fills only the fields its branch reads and
 * leaves the rest null. So kind 1 must come with the sharing constructor, or the not-null
 * assertions throw.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import app.media.MediaFileUtils
import app.media.MediaType
import callback.Callback
import nt.test.musicplayerx.data.Media

/**
 * Completion of a media scan. Kind 1 shares the scanned file with [sharingIntent]; kind 2 is the
 * rescan of a file that did not resolve as audio: it resolves as video and goes to [fallbackCallback],
 * or, when it resolves as nothing, [callback] hears null (the file is not found).
 */
class ScanCallback private constructor(
    private val kind: Int,
    private val context: Context,
    private val sharingIntent: Intent?,
    private val type: MediaType?,
    private val fallbackCallback: ((Media) -> Unit)?,
    private val callback: Callback?
) : MediaScannerConnection.OnScanCompletedListener {

    /**
     * The sharing form takes the intent before the context, while the other form starts with the
     * context, so the two overloads stay distinct.
     */
    constructor(kind: Int, sharingIntent: Intent, context: Context, type: MediaType) :
        this(kind, context, sharingIntent, type, null, null)

    /**
     * This form leaves the intent and type null and is meant for the rescan branch.
     */
    constructor(kind: Int, context: Context, fallbackCallback: ((Media) -> Unit)?, callback: Callback?) :
        this(kind, context, null, null, fallbackCallback, callback)

    override fun onScanCompleted(path: String?, uri: Uri?) {
        if (kind == 1) {
            val intent = sharingIntent!!
            intent.type = type!!.mimeType
            // The scanned uri becomes the stream extra. A null uri is put as a null extra.
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            // The chooser has no title. The new-task flag is needed because context may not be an
            // activity.
            val chooser = Intent.createChooser(intent, null)
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(chooser)
        } else {
            // A null uri skips the video lookup and counts as not found.
            val media = uri?.let { MediaFileUtils.getVideoMedia(context, it) }
            // Exactly one of the two callbacks hears each scan. If that callback is null, nothing
            // is called.
            if (media != null) fallbackCallback?.invoke(media) else callback?.invoke(null)
        }
    }
}
