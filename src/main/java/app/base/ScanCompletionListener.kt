/*
 * Handles a finished media scan in one of four ways, chosen by kind: deleting the scanned item and
 * reporting through a callback, finishing a video rename by passing the rescanned item to the
 * screen that asked for it, or announcing newly found audio or video. The announcing branches
 * either call a registered listener or keep counts, uri lists and file-name text in the observer
 * repository's preferences and post one summary notification per media type. For the chosen kind,
 * context and target must hold the types that branch casts them to, or the cast throws.
 */
package app.base

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import common.Callbacks
import folderdetails.FolderVideoTarget
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import model.VideoItem
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.service.observer.AudioObserver
import nt.test.musicplayerx.service.observer.VideoObserver
import nt.test.musicplayerx.ui.details.video.FolderDetailsActivity
import nt.test.musicplayerx.ui.launcher.LauncherActivity
import nt.test.musicplayerx.ui.search.video.AcVideoSearch
import app.recent.RecentVideosFragment
import app.media.AppUtils
import app.media.MediaFileUtils
import videos.AllVideosFragment

/**
 * Kind 0 expects a ResultCallback target and kind 1 a File, both with a BaseMediaActivity context.
 * Kind 2 expects an AudioObserver, and any other kind a VideoObserver.
 */
class ScanCompletionListener(
    val kind: Int,
    val context: Context,
    val target: Any
) : MediaScannerConnection.OnScanCompletedListener {

    /**
     * Builds the rename follow-up listener (kind 1), with the file as target and the activity as
     * context.
     */
    constructor(file: File, activity: BaseMediaActivity) : this(1, activity, file)

    override fun onScanCompleted(path: String?, uri: Uri?) {
        when (kind) {
            0 -> {
                val cb = target as ResultCallback
                val act = context as BaseMediaActivity
                // The callback is stored on the activity before deleting, so every later report
                // goes through act.deleteCallback.
                act.deleteCallback = cb

                // On Android R and above, deletion goes through the content resolver by uri. Below
                // R, the file is deleted directly by path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val meta = uri
                    if (meta != null) {
                        try {
                            // Any row count other than -1, including 0, counts as deleted and
                            // reports success.
                            val deleted = act.contentResolver.delete(meta, null, null) != -1
                            if (deleted) act.deleteCallback?.onSuccess()
                        } catch (eu: Exception) {
                            // If the resolver throws, the uri is handed to the activity's
                            // delete-permission request as a one-item list. The callback is
                            // already stored on the activity.
                            act.requestDeletePermission(arrayListOf(meta))
                        }
                    } else {
                        cb.onFailure(act.getString(R.string.file_not_found))
                    }
                } else {
                    // Below R, path must be non-null here, because the !! throws otherwise.
                    val deleted = File(path!!).delete()
                    if (deleted) act.deleteCallback?.onSuccess()
                    else act.deleteCallback?.onFailure(act.getString(R.string.failed_to_delete))
                }
            }

            1 -> {
                val tmp = target as File
                val ctx = context as BaseMediaActivity
                // The file in target is deleted before the scanned uri is looked up. A null uri,
                // an unresolved video or a missing renameCallback then ends the handler with no
                // report.
                tmp.delete()
                val meta = MediaFileUtils.getVideoMedia(ctx, uri ?: return) ?: return
                val vid = meta.toVideoItem()
                // Copies the scanned video but sets contentUri to a file uri built from the
                // media's path.
                val item = VideoItem(
                    mediaId = vid.mediaId, title = vid.title, path = vid.path, duration = vid.duration, size = vid.size,
                    dateModified = vid.dateModified, contentUri = Uri.fromFile(File(meta.path)), folder = vid.folder,
                    resolution = vid.resolution
                )
                // renameCallback must be a FolderVideoTarget. It carries the original media and
                // the screen that asked for the rename.
                val holder = ctx.renameCallback ?: return
                val pair = holder as FolderVideoTarget
                val rec = pair.media
                val dest = pair.target
                // The kind chooses the screen type: 0 FolderDetailsActivity, 1 AllVideosFragment,
                // 2 RecentVideosFragment, and anything else AcVideoSearch. Each receives
                // handleVideoAdded(original, new item) inside a launch on Dispatchers.IO.
                when (pair.kind) {
                    0 -> com.bumptech.glide.c_2.F(dest as FolderDetailsActivity).launch(Dispatchers.IO) {
                        dest.handleVideoAdded(rec, item)
                    }
                    1 -> com.bumptech.glide.c_2.F(dest as AllVideosFragment).launch(Dispatchers.IO) {
                        dest.handleVideoAdded(rec, item)
                    }
                    2 -> com.bumptech.glide.c_2.F(dest as RecentVideosFragment).launch(Dispatchers.IO) {
                        dest.handleVideoAdded(rec, item)
                    }
                    else -> com.bumptech.glide.c_2.F(dest as AcVideoSearch).launch(Dispatchers.IO) {
                        dest.handleVideoAdded(rec, item)
                    }
                }
            }

            2 -> {
                val obs = target as AudioObserver
                // A missing path or uri ends the handler without notifying or storing anything.
                if (context == null || path == null || uri == null) return
                // The looked-up media is only checked for presence; a uri that does not resolve
                // ends the handler.
                val meta = MediaFileUtils.getMediaFromUri(context, uri) ?: return
                // A registered listener is told about the new media instead of posting a notification
                val listener = Callbacks.newMediaListener
                if (listener != null) {
                    // This audio branch passes (true, false); the video branch passes (false,
                    // true).
                    listener(true, false)
                    return
                }

                val f = File(path)
                // Tapping the notification opens LauncherActivity with ACTION_VIEW on the scanned
                // uri, marked as coming from a notification, in a fresh task.
                val intent = Intent(context, LauncherActivity::class.java).apply {
                    action = Intent.ACTION_VIEW
                    data = uri
                    putExtra("fromNotification", true)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

                // The newest uri is put at the front of the stored list. For example, stored [b,
                // a] plus new c becomes [c, b, a]. Nothing here shortens the list.
                val uris = arrayListOf<String>()
                val dao = obs.repo.prefs
                val list = dao.getList("notificationAudioUris")
                uris.addAll(list)
                uris.add(0, uri.toString())
                dao.putList("notificationAudioUris", uris)

                // With request code 0 and the same target activity each time, FLAG_CANCEL_CURRENT
                // on Android S and above replaces the earlier pending intent, so a tap opens the
                // newest uri. From S on, a mutability flag is required; below S, no flags are
                // passed.
                val pi = PendingIntent.getActivity(
                    context, 0, intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                    else 0
                )

                // The count is raised before it is read. The first new song gives count 1 and the
                // singular title; the third gives the plural title formatted with 3.
                dao.putInt("notificationAudioCount", dao.getInt("notificationAudioCount", 0) + 1)
                val title = if (dao.getInt("notificationAudioCount", 0) == 1)
                    context.getString(R.string.new_song_added)
                else
                    context.getString(R.string.new_songs_added, dao.getInt("notificationAudioCount", 0))

                // File names build up one per line. An empty store gives "a.mp3", and the next
                // scan gives "a.mp3\nb.mp3".
                var body = "" + dao.getString("notificationAudioMessage", "")
                body = body + if (body.isEmpty()) f.name else "\n${f.name}"
                dao.putString("notificationAudioMessage", body)

                val notib = NotificationCompat.Builder(context, "nt.music.player.NEW_MEDIA_FOUND")
                notib.setSmallIcon(R.drawable.ic_notification)
                notib.setContentTitle(title)
                notib.setContentText(body)
                notib.setColor(com.bumptech.glide.c_2.K(context))
                notib.setColorized(true)
                notib.priority = NotificationCompat.PRIORITY_HIGH
                notib.setContentIntent(pi)
                notib.setAutoCancel(true)
                // Counts, uris and text are already saved, so without notification permission only
                // the posting is skipped. The fixed id 1234 makes each new audio notification
                // replace the last one.
                if (AppUtils.hasNotificationPermission(context)) {
                    NotificationManagerCompat.from(context).notify(1234, notib.build())
                }
            }

            else -> {
                // Same flow as the audio branch, using the video lookup, the video preference
                // keys, the video titles and notification id 1235.
                val obs = target as VideoObserver
                if (context == null || path == null || uri == null) return
                val meta = MediaFileUtils.getVideoMedia(context, uri) ?: return
                // A registered listener is told about the new media instead of posting a notification
                val listener = Callbacks.newMediaListener
                if (listener != null) {
                    listener(false, true)
                    return
                }

                val f = File(path)
                val intent = Intent(context, LauncherActivity::class.java).apply {
                    action = Intent.ACTION_VIEW
                    data = uri
                    putExtra("fromNotification", true)
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }

                val uris = arrayListOf<String>()
                val dao = obs.repo.prefs
                val list = dao.getList("notificationVideoUris")
                uris.addAll(list)
                uris.add(0, uri.toString())
                dao.putList("notificationVideoUris", uris)

                val pi = PendingIntent.getActivity(
                    context, 0, intent,
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                        PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                    else 0
                )

                // The video count is kept separately from the audio count, so titles for each type
                // count only that type.
                dao.putInt("notificationVideoCount", dao.getInt("notificationVideoCount", 0) + 1)
                val title = if (dao.getInt("notificationVideoCount", 0) == 1)
                    context.getString(R.string.new_video_added)
                else
                    context.getString(R.string.new_videos_added, dao.getInt("notificationVideoCount", 0))

                var body = "" + dao.getString("notificationVideoMessage", "")
                body = body + if (body.isEmpty()) f.name else "\n${f.name}"
                dao.putString("notificationVideoMessage", body)

                val notib = NotificationCompat.Builder(context, "nt.music.player.NEW_MEDIA_FOUND")
                notib.setSmallIcon(R.drawable.ic_notification)
                notib.setContentTitle(title)
                notib.setContentText(body)
                notib.setColor(com.bumptech.glide.c_2.K(context))
                notib.setColorized(true)
                notib.priority = NotificationCompat.PRIORITY_HIGH
                notib.setContentIntent(pi)
                notib.setAutoCancel(true)
                if (AppUtils.hasNotificationPermission(context)) {
                    // Id 1235 differs from the audio id, so one audio and one video summary can be
                    // shown at the same time.
                    NotificationManagerCompat.from(context).notify(1235, notib.build())
                }
            }
        }
    }
}

// Names read above: the observers' repository, and the rename target's screen and its kind.
private val AudioObserver.repo get() = repository
private val VideoObserver.repo get() = repository
private val FolderVideoTarget.target: Any get() = sourceRef
private val FolderVideoTarget.kind: Int get() = sourceType
/**
 * Both announcing branches keep their counts, lists and text in this tinyDb store.
 */
private val app.repository.MediaRepository.prefs get() = tinyDb
