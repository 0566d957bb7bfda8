/*
 * Serves the media library to browsing clients and keeps the player state shared with the playback
 * base class. onGetRoot admits or refuses a caller by uid, signature and permissions and caches
 * each verdict per package, while onLoadChildren detaches each Result and hands it to a loader
 * launched on ioScope. Loaded children are kept in MediaLoader's cache, keyed by parent id, so
 * reloadMedia first drops those entries and then notifies subscribers of each affected root.
 * onCreate registers the screen-off and headset receiver and starts loading the stored queue, and
 * onDestroy unregisters it, empties the queue and releases the player.
 */
package nt.test.musicplayerx.service

import android.content.Context
import android.content.IntentFilter
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import android.support.v4.media.MediaBrowserCompat
import androidx.core.app.NotificationManagerCompat
import app.playback.PlaybackPreferences
import androidx.fragment.app.PackageValidator
import androidx.media.MediaBrowserServiceCompat.BrowserRoot
import androidx.media.MediaBrowserServiceCompat.Result
import callers.AllowedCaller
import callers.CallerPackageInfo
import app.listener.PlayerNotificationListener
import app.notification.PlayerNotificationHelper
import app.playback.queue.ChildrenLoader
import app.playback.queue.MediaLoader
import app.playback.queue.SavePlaybackState
import app.playback.queue.MediaResumeLoader
import loaders.QueueLoader
import app.playback.queue.SearchChildrenLoader
import app.media.LogUtils
import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.launch
import nt.test.musicplayerx.data.Media
import org.koin.java.KoinJavaComponent
import musicplayer.mp3player.musicapps.music.audioplayer.R
import app.playback.service.PlaybackServiceBase
import app.receiver.SystemBroadcastReceiver
import app.repository.MediaRepository
import android.support.v4.media.session.MediaSessionCompat
import app.media.sync.MediaLibrarySync

class MediaPlayerService : PlaybackServiceBase() {

    /**
     * Stays null until onCreate builds it from the application context and the repository.
     */
    var playbackHelper: MediaLibrarySync? = null
    /**
     * Resolved from Koin once, when the service object is constructed.
     */
    val libraryRepository: MediaRepository =
        KoinJavaComponent.get(MediaRepository::class.java) as MediaRepository
    val repository: MediaRepository get() = libraryRepository
    var mediaSession: MediaSessionCompat? = null
    /**
     * The MediaLoader is created on the first read of value, and its cache of children per parent
     * id is guarded by locking on the cache map itself.
     */
    val lazyInstance: Lazy<MediaLoader> = lazy { MediaLoader(libraryRepository) }
    val mediaLoader: Lazy<MediaLoader> get() = lazyInstance
    val packageValidator: PackageValidator get() = fragmentManager
    var notificationHelper: PlayerNotificationHelper? = null
    var notificationWasShowing = false
    /** Main-thread scope for player work; serviceScope runs the database side of commands. */
    val scope get() = mainScope
    val serviceScope get() = ioScope
    val player: ExoPlayer get() = exoPlayer
    fun player(): ExoPlayer = exoPlayer
    val mediaController: MediaSessionCompat get() = playerSession
    /** The songs loaded into the player, in player order (one list under the names its callers use). */
    var queue = ArrayList<Media>()
    /**
     * Each setter below replaces the one shared list for every alias, so clearing mediaItems in
     * onDestroy also empties queue, playlist and mediaList.
     */
    var queueItems: ArrayList<Media>
        get() = queue
        set(value) { queue = value }
    var currentPlaylistItems: ArrayList<Media>
        get() = queue
        set(value) { queue = value }
    val playlist: ArrayList<Media> get() = queue
    val mediaList: ArrayList<Media> get() = queue
    /** One store of the playback keys, under the names its callers use. */
    val appPreferences by lazy { PlaybackPreferences(this) }
    val preferences: PlaybackPreferences get() = appPreferences
    val playbackState: PlaybackPreferences get() = appPreferences
    /**
     * Built with this service and kind 8, and it only receives broadcasts between the registration
     * in onCreate and onDestroy.
     */
    val screenReceiver = SystemBroadcastReceiver(this, 8)
    var isReceiverRegistered = false
    /**
     * Holds the last parent id passed to loadChildrenWithOptions, which clearCachedCategories and
     * reloadMedia also drop and notify.
     */
    var currentRootId: String? = null
    var isRefreshing = false
    var mediaItems: ArrayList<Media>
        get() = queue
        set(value) { queue = value }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun getRoot(clientPackageName: String, clientUid: Int): BrowserRoot {
        val validator = packageValidator
        val checkedCallers = validator.checkedCallers as MutableMap<String, Pair<Int, Boolean>>
        // A package with no entry gets (0, false), so a new caller with a nonzero uid goes through
        // the full check below.
        val checked = checkedCallers[clientPackageName] ?: Pair(0, false)
        var isKnownCaller = checked.second
        // The cached verdict is only reused while the caller keeps the same uid
        if (checked.first != clientUid) {
            val packageManager = validator.packageManager as PackageManager
            val context = validator.context as Context
            val packageInfo: PackageInfo? = packageManager.getPackageInfo(
                clientPackageName,
                PackageManager.GET_SIGNATURES or PackageManager.GET_PERMISSIONS
            )
            val callerInfo = if (packageInfo == null) {
                null
            } else {
                val applicationInfo = packageInfo.applicationInfo!!
                val label = applicationInfo.loadLabel(packageManager).toString()
                val uid = applicationInfo.uid
                val signatures = packageInfo.signatures
                // A hash is taken only when the package has exactly one signature; with none or
                // several the signature is null, and only the uid, permission or listener rules
                // can admit the caller.
                val callerSignature = if (signatures != null && signatures.size == 1) {
                    PackageValidator.certificateHash(signatures[0].toByteArray())
                } else {
                    null
                }
                val requestedPermissions = packageInfo.requestedPermissions
                val requestedPermissionsFlags = packageInfo.requestedPermissionsFlags
                val grantedPermissions = LinkedHashSet<String>()
                if (requestedPermissions != null) {
                    // requestedPermissionsFlags runs parallel to requestedPermissions by index, so
                    // a permission counts only if its own flag has the GRANTED bit.
                    requestedPermissions.forEachIndexed { index, permission ->
                        if ((requestedPermissionsFlags!![index] and PackageInfo.REQUESTED_PERMISSION_GRANTED) != 0) {
                            grantedPermissions.add(permission)
                        }
                    }
                }
                CallerPackageInfo(label, clientPackageName, uid, callerSignature, grantedPermissions.toSet())
            }
            // Both failures throw instead of returning a root, so no verdict is cached for that
            // package.
            if (callerInfo == null) {
                throw IllegalStateException("Caller wasn't found in the system?")
            }
            if (callerInfo.uid != clientUid) {
                throw IllegalStateException("Caller's package UID doesn't match caller's actual UID?")
            }
            val allowedCaller = (validator.allowedCallers as Map<String, AllowedCaller>)[clientPackageName]
            val signature = callerInfo.signature
            val allowedSignature = allowedCaller?.signatures?.firstOrNull { it.signature == signature }
            // Any one rule admits the caller: our own uid, a signature on its allow-list entry,
            // the system uid, the platform signature, a granted MEDIA_CONTENT_CONTROL, or being an
            // enabled notification listener. For example, a package with a null signature that is
            // an enabled listener is admitted.
            isKnownCaller = clientUid == Process.myUid() ||
                allowedSignature != null ||
                clientUid == Process.SYSTEM_UID ||
                signature == validator.platformSignature as String? ||
                callerInfo.permissions.contains("android.permission.MEDIA_CONTENT_CONTROL") ||
                NotificationManagerCompat.getEnabledListenerPackages(context).contains(callerInfo.packageName)
            // Only refused callers with a signature are logged, so the message can include the
            // hash.
            if (!isKnownCaller && signature != null) {
                val message = context.getString(R.string.allowed_caller_log, callerInfo.name, callerInfo.packageName, signature)
                LogUtils.d(message)
            }
            // The verdict is stored with the uid it was made for, so a reinstall under a new uid
            // is checked again.
            checkedCallers[clientPackageName] = Pair(clientUid, isKnownCaller)
        }
        // Known callers get the "/" root, and all others get "__EMPTY__" as their root id.
        return if (isKnownCaller) BrowserRoot("/", null) else BrowserRoot("__EMPTY__", null)
    }

    fun loadChildrenWithOptions(
        options: Bundle,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>,
        parentId: String
    ) {
        // The parent is recorded before branching so that later cache clears and reloads include
        // it.
        this.currentRootId = parentId
        val subQuery = options.getString("rootIdSubQuery")
        if (subQuery != null) {
            // Requests carrying rootIdSubQuery are handled here; the result is detached so
            // the worker can send it later.
            result.detach()
            val searchWorker = SearchChildrenLoader(this, parentId, subQuery, result)
            // The search runs on ioScope with the detached result, so this method returns before
            // any items are sent.
            this.ioScope.launch { searchWorker.load() }
        }
        // Without it (a selection screen's own subscription) the root's children are loaded.
        if (subQuery == null) loadChildren(parentId, result)
    }

    fun loadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        // MediaBrowserServiceCompat needs the Result detached before onLoadChildren returns if it
        // is sent later, and without this the launched loader could not answer.
        result.detach()
        val listWorker = ChildrenLoader(this, parentId, result)
        this.ioScope.launch { listWorker.load() }
    }

    /**
     * clearSong drops the six audio roots and clearFolder the four video roots. currentRootId is
     * dropped in every case, so (false, false) with currentRootId "__ALBUM__" removes only
     * "__ALBUM__".
     */
    fun clearCachedCategories(clearSong: Boolean, clearFolder: Boolean) {
        val isLibrary = clearSong
        val isVideos = clearFolder
        if (isLibrary) {
            removeFromCache("/")
            removeFromCache("__PLAYLIST__")
            removeFromCache("__FOLDER__")
            removeFromCache("__ALBUM__")
            removeFromCache("__ARTIST__")
            removeFromCache("__GENRE__")
        }
        if (isVideos) {
            removeFromCache("__VIDEOS__")
            removeFromCache("__VIDEOS_ALL__")
            removeFromCache("__VIDEOS_FOLDER__")
            removeFromCache("__HISTORY_VIDEOS__")
        }
        this.currentRootId?.let { removeFromCache(it) }
    }

    private fun removeFromCache(parentId: String) {
        // Reading mediaLoader.value here creates the loader if nothing has used it yet.
        synchronized(mediaLoader.value.cache) { mediaLoader.value.cache.remove(parentId) }
    }

    /** Drops a root's cached children and tells subscribers to load it again. */
    fun notifyParentChanged(parentId: String) {
        removeFromCache(parentId)
        notifyChildrenChanged(parentId)
    }

    /** Reloads the audio and/or video roots for their subscribers. */
    fun reloadMedia(reloadAudios: Boolean, reloadVideos: Boolean) {
        // The cache is cleared before the notifications go out, so subscribers that reload at once
        // do not find the old entries.
        mainScope.launch {
            clearCachedCategories(reloadAudios, reloadVideos)
            // For example, reloadMedia(true, false) with currentRootId "__VIDEOS__" notifies the
            // six audio roots plus "__VIDEOS__", and distinct() drops the extra copy when
            // currentRootId is already in the list.
            val roots = (if (reloadAudios) AUDIO_ROOTS else emptyList()) + (if (reloadVideos) VIDEO_ROOTS else emptyList())
            (roots + listOfNotNull(currentRootId)).distinct().forEach { notifyChildrenChanged(it) }
        }
    }

    fun updatePlayback(reloadAudios: Boolean, reloadVideos: Boolean) = reloadMedia(reloadAudios, reloadVideos)

    /** Plays a stored song: the queue table becomes the player's list, starting at this song. */
    fun playMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) {
        // playWhenReady is passed to loadMediaItem as its retry argument.
        loadMediaItem(mediaId, playWhenReady, extras)
    }

    fun prepareFromMediaId(mediaId: String, playWhenReady: Boolean, extras: Bundle?) =
        playMediaId(mediaId, playWhenReady, extras)

    /** Saves the current item and position, then loads it again from the stored queue. */
    suspend fun savePlaybackState() {
        // Runs SavePlaybackState with null arguments on mainScope and suspends the caller until it
        // returns.
        SavePlaybackState(this, null).invoke(mainScope, null)
    }

    /** Called after library deletes (ReleasePlayer passes true, false): reloads those roots. */
    fun releasePlayer(reloadAudios: Boolean = true, reloadVideos: Boolean = false) =
        reloadMedia(reloadAudios, reloadVideos)

    fun loadMediaItem(
        mediaId: String,
        retry: Boolean,
        args: Bundle?
    ) {
        // The resume loader gets this service, the id, the extras and the flag, and its load runs
        // on ioScope, so this method returns at once.
        val item = MediaResumeLoader(this, mediaId, args, retry)
        this.ioScope.launch { item.load() }
    }

    override fun onCreate() {
        super.onCreate()
        // The companion flag is set here, and onDestroy leaves it unchanged.
        isRunning = true
        // The flag prevents a second registration and lets onDestroy unregister only what was
        // registered, since unregistering an unknown receiver throws IllegalArgumentException.
        if (!this.isReceiverRegistered) {
            val intentFilter = IntentFilter("android.intent.action.SCREEN_OFF")
            intentFilter.addAction("android.intent.action.HEADSET_PLUG")
            this.registerReceiver(this.screenReceiver, intentFilter)
            this.isReceiverRegistered = true
        }
        this.playbackHelper = MediaLibrarySync(applicationContext, this.libraryRepository)

        // The stored queue starts loading on ioScope once the receiver and playbackHelper are set
        // up.
        val queueLoader = QueueLoader(this, true, true, null)
        this.ioScope.launch { queueLoader.load() }
    }

    override fun onDestroy() {
        if (this.isReceiverRegistered) {
            unregisterReceiver(this.screenReceiver)
            this.isReceiverRegistered = false
        }
        // The notification is detached from the player before exoPlayer.release(), and
        // super.onDestroy() runs last, after this service's own state is cleared.
        this.mediaSession = null
        this.mediaItems.clear()
        this.notificationHelper?.notificationManager?.setPlayer(null)
        this.exoPlayer.release()
        this.currentRootId = null
        super.onDestroy()
    }

    // Names SystemBroadcastReceiver (kind 8) reads: the preferences and the player.
    val settings get() = appPreferences
    fun playbackQueue() = exoPlayer

    // MediaBrowserServiceCompat's entry points call the browse methods above.
    override fun onGetRoot(clientPackageName: String, clientUid: Int, rootHints: Bundle?): BrowserRoot =
        getRoot(clientPackageName, clientUid)

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>) =
        loadChildren(parentId, result)

    override fun onLoadChildren(parentId: String, result: Result<MutableList<MediaBrowserCompat.MediaItem>>, options: Bundle) =
        loadChildrenWithOptions(options, result, parentId)

    companion object {
        // These lists must match the ids that clearCachedCategories removes, or reloadMedia would
        // notify a root whose cache entry was kept.
        val AUDIO_ROOTS = listOf("/", "__PLAYLIST__", "__FOLDER__", "__ALBUM__", "__ARTIST__", "__GENRE__")
        val VIDEO_ROOTS = listOf("__VIDEOS__", "__VIDEOS_ALL__", "__VIDEOS_FOLDER__", "__HISTORY_VIDEOS__")

        // @JvmField exposes these flags to Java callers as plain static fields.
        @JvmField
        var isRunning = false

        /** The name VideoPlayerActivity clears the running flag under. */
        var isServiceStarted: Boolean
            get() = isRunning
            set(value) { isRunning = value }

        @JvmField
        var isLoading = false

        @JvmField
        var isScanning = false

        @JvmField
        var hasMedia = false

        @JvmField
        var isInForeground = false

        @JvmField
        var isPlaybackPending = false
    }
}
