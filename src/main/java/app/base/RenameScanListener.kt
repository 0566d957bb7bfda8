/*
 * A scan-completion listener that moves to the UI thread, stores the rename's target, new name and
 * uri on the activity, and then either asks for write access or applies the rename directly. The
 * state lives on the activity between the request and its result, so a second rename started
 * before then replaces the stored values.
 */
package app.base

import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.IntentSenderRequest
import folderdetails.FolderVideoTarget
import musicplayer.mp3player.musicapps.music.audioplayer.R

/**
 * After the scan that gives the video its media store uri, asks for write access (Android 11+)
 * and renames; renameRequestLauncher applies the rename once access is granted.
 */
class RenameScanListener(
    private val kind: Int,
    private val activity: BaseMediaActivity,
    private val target: FolderVideoTarget,
    private val newName: String
) : MediaScannerConnection.OnScanCompletedListener {

    override fun onScanCompleted(path: String?, uri: Uri?) {
        // The scanner's callback may arrive on another thread, so all activity and view work is
        // posted to the UI thread.
        activity.runOnUiThread {
            // With no uri, the error goes to the target and nothing is stored on the activity.
            if (uri == null) {
                target.showError(activity.getString(R.string.failed_to_rename))
                return@runOnUiThread
            }
            // applyRename takes no arguments, so the target, name and uri must be on the activity
            // before either branch runs.
            activity.callback = target
            activity.newName = newName
            activity.targetMediaUri = uri
            // On API 30 (Android 11) and later, a system write request for this one uri is
            // launched. On older versions the rename goes ahead at once.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val request = MediaStore.createWriteRequest(activity.contentResolver, listOf(uri))
                activity.renameRequestLauncher.launch(IntentSenderRequest.Builder(request.intentSender).build())
            } else {
                activity.applyRename()
            }
        }
    }
}
