/*
 * Base activity for the media screens: it applies the saved theme and locale at creation, routes
 * resources and contexts through the locale delegate, and asks for runtime media permissions
 * through a custom dialog. It also deletes and renames media items. Both operations start with a
 * MediaScannerConnection scan whose listener is handed this activity. On Android R and later,
 * items that need user consent go through system dialogs started by the activity-result launchers
 * declared as fields. The fields cont and callback hold the pending operation's listener between
 * the request and its result, and onDestroy clears them.
 */
package app.base

import android.app.AlertDialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.res.Resources
import android.graphics.drawable.ColorDrawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater

import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat

import app.AppCallbacks
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.appcompat.app.AppCompatActivity
import org.koin.java.KoinJavaComponent
import app.locale.LocaleChangeListener
import app.locale.LocaleDelegate
import app.media.AppUtils
import app.media.ColorUtils
import app.media.DialogActionClick
import app.media.DialogKeyListener
import app.media.LinkClick
import app.media.MediaFileUtils
import app.observer.SettingsContentObserver
import app.recent.InsertVideoCoroutine
import app.recent.RecentVideosFragment
import app.repository.MediaRepository
import ui.media.AllVideosFragment
import folderdetails.FolderVideoTarget
import app.ui.RenameFolderVideoCoroutine
import app.ui.RenameVideoCoroutine
import videosearch.SaveMediaAsVideoItemJob
import app.ui.binders.DeleteCallback
import app.language.UriConverter
import databinding.DlgPermissionBinding

import java.io.File
import java.util.Locale

import musicplayer.mp3player.musicapps.music.audioplayer.R

import nt.test.musicplayerx.data.Media
import nt.test.musicplayerx.ui.details.video.FolderDetailsActivity
import nt.test.musicplayerx.ui.editor.MetadataEditor
import nt.test.musicplayerx.ui.search.video.AcVideoSearch

/**
 * Implements LocaleChangeListener, and onCreate adds this activity to the delegate's listeners.
 */
abstract class BaseMediaActivity : AppCompatActivity(), LocaleChangeListener {
    /**
     * Lazy, so the first override that touches it creates it. attachBaseContext runs before
     * onCreate and reads it there.
     */
    val localeDelegate: LocaleDelegate by lazy { LocaleDelegate(this) }

    /**
     * Set by registerSettingsObserver and unregistered, then cleared, in onDestroy.
     */
    var settingsObserver: SettingsContentObserver? = null
    /**
     * Pending delete result. deleteMedia sets it, and it fires either at once (direct deletes) or
     * later from deleteResultLauncher after the system consent dialog.
     */
    var cont: ResultCallback? = null
    /**
     * Receives rename errors here, and applyRename casts it to FolderVideoTarget to pick the
     * screen to refresh.
     */
    var callback: VideoActionHandler? = null

    // The names ScanCompletionListener uses for cont (delete result) and callback (rename target).
    var deleteCallback: ResultCallback?
        get() = cont
        set(value) { cont = value }
    val renameCallback: VideoActionHandler? get() = callback

    /**
     * Resolved from Koin when the activity object is constructed; onCreate reads its tinyDb for
     * the theme index.
     */
    private val dataRepository: MediaRepository = KoinJavaComponent.get(MediaRepository::class.java)
    /**
     * Chosen once per instance by API level: 34 and up asks for 2 permissions, 33 asks for 4
     * (audio, video, images, notifications), and anything lower asks for the 2 storage
     * permissions.
     */
    val requiredPermissions: Array<String> =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) arrayOf(
            "android.permission.READ_MEDIA_AUDIO",
            "android.permission.POST_NOTIFICATIONS"
        )
        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arrayOf(
            "android.permission.READ_MEDIA_AUDIO",
            "android.permission.READ_MEDIA_VIDEO",
            "android.permission.READ_MEDIA_IMAGES",
            "android.permission.POST_NOTIFICATIONS"
        )
        else arrayOf(
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE"
        )

    /**
     * Asks for [requiredPermissions]; the permission dialog's Allow button launches it.
     */
    val permissionLauncher = registerForActivityResult(RequestMultiplePermissions(), PermissionGrantedListener(this))

    /**
     * Returns true only when every entry in requiredPermissions is granted.
     */
    fun hasAllPermissions(): Boolean {
        var allGranted = true
        for (perm in requiredPermissions) {
            // checkSelfPermission returns 0 for PERMISSION_GRANTED. The non-short-circuit and
            // still checks every entry after the first denial, and the result stays false once one
            // is denied.
            allGranted = allGranted and (ContextCompat.checkSelfPermission(this, perm) == 0)
        }
        return allGranted
    }

    /**
     * On RESULT_OK, applyRename reads newName and targetMediaUri, so both must be set before this
     * launcher is started. Any other result code reports the rename failure through callback.
     */
    val renameRequestLauncher =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                applyRename()
            } else {
                callback?.showError(getString(R.string.failed_to_rename))
            }
        }

    /**
     * As the rename launcher: onSuccess only when the system delete dialog returns RESULT_OK, else onFailure.
     */
    val deleteResultLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) {
        if (it.resultCode == RESULT_OK) cont?.onSuccess() else cont?.onFailure(getString(R.string.failed_to_delete))
    }

    /**
     * The returned intent is not read. The media id travels through AppUtils.mediaUriForEditor
     * instead, and it is passed on only when the editor returns RESULT_OK.
     */
    val editorLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { r ->
            if (r?.resultCode == RESULT_OK)
                AppUtils.mediaUriForEditor?.let { onEditorResult(it) }
        }

    fun openMetadataEditor(mediaId: Long) {
        val intent = Intent(this, MetadataEditor::class.java)
        intent.putExtra("mediaIdForEditor", mediaId)
        // Stored before launching so the result callback can recover which item was being edited.
        AppUtils.mediaUriForEditor = mediaId
        editorLauncher.launch(intent)
    }

    /**
     * Default does nothing; subclasses refresh the edited item here.
     */
    open fun onEditorResult(mediaId: Long) {}

    /**
     * True between onResume and onPause.
     */
    private var isResumed = false

    /**
     * Runs last in onResume, after the locale refresh is posted and the global resume callback is
     * set.
     */
    open fun onAfterResume() {}

    open fun onBeforeDestroy() {}

    /**
     * Called directly by showPermissionDialog when nothing is missing.
     */
    open fun onPermissionsGranted() {}

    /** Called by the list screens' overrides; nothing in the base class scans. */
    open fun onScanComplete() {}

    /** The launcher's media list callback; other screens ignore it. */
    open fun onMediaLoaded(mediaItems: ArrayList<Media>) {}

    /**
     * With any permission missing, it shows a dialog that neither back nor outside taps can
     * dismiss. Otherwise it goes straight to onPermissionsGranted. Each control gets an
     * ActionLambda bound to this activity with its own number from 1 to 4.
     */
    fun showPermissionDialog() {
        if (!hasAllPermissions()) {
            val onAllow = ActionLambda(this, 1)
            val onPrivacyClick = ActionLambda(this, 2)
            val onTermsAndConditionClick = ActionLambda(this, 3)
            val onClose = ActionLambda(this, 4)
            val builder = AlertDialog.Builder(this)
            val inflater = LayoutInflater.from(this)
            val binding = DlgPermissionBinding.inflate(inflater)
            builder.setCancelable(false)
            builder.setView(binding.root)

            val dialog = builder.create()
            dialog.setCanceledOnTouchOutside(false)
            // ColorDrawable(0) is fully transparent, so only the inflated layout's own background
            // shows.
            dialog.window?.setBackgroundDrawable(ColorDrawable(0))

            AppUtils.bindClickSecondary(
                binding.button,
                DialogActionClick(dialog, onAllow, 4)
            )
            AppUtils.bindClickPrimary(
                binding.tvPrivacyPolicy,
                LinkClick(0, onPrivacyClick)
            )
            AppUtils.bindClickPrimary(
                binding.tvTermsOfConditions,
                LinkClick(1, onTermsAndConditionClick)
            )
            AppUtils.bindClickSecondary(
                binding.ivClose,
                LinkClick(2, onClose)
            )
            // Because the dialog is not cancelable, key events such as back go to the same action
            // as the close icon.
            dialog.setOnKeyListener(DialogKeyListener(onClose))
            dialog.show()
        } else {
            onPermissionsGranted()
        }
    }

    fun showToast(message: String) = AppUtils.showToastMessage(this, message)

    /** Deletes the audio file of [media] after a scan; [callback] reports the result. */
    fun requestDelete(media: Media, callback: DeleteCallback) = scanMediaFile(media, callback, "audio/*")

    /**
     * Scans the file's path with the given MIME type and hands the activity and callback to
     * ScanCompletionListener. If scanFile throws, the exception is only printed and callback never
     * hears back.
     */
    fun scanMediaFile(media: Media, callback: DeleteCallback, type: String) {
        try {
            MediaScannerConnection.scanFile(
                this, arrayOf(media.path), arrayOf(type),
                ScanCompletionListener(0, this, callback)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    open fun onSettingsRefreshed() {}

    /**
     * newName and targetMediaUri form the pending rename that applyRename consumes.
     */
    var newName: String? = null
    var targetMediaUri: Uri? = null

    /**
     * Observes Settings.System and its descendants. The handler is bound to the main looper, so
     * change events are delivered on the main thread.
     */
    fun registerSettingsObserver(listener: (Int) -> Unit) {
        settingsObserver = SettingsContentObserver(this, Handler(Looper.getMainLooper()), listener)
        val resolver = applicationContext.contentResolver
        // The observer is stored in settingsObserver so onDestroy can unregister it.
        resolver.registerContentObserver(Settings.System.CONTENT_URI, true, settingsObserver!!)
    }

    override fun onResume() {
        super.onResume()

        val d: LocaleDelegate = localeDelegate
        // Posted, so the locale refresh runs after the current onResume call has returned.
        Handler(Looper.getMainLooper()).post { d.refreshLocale(this) }
        // A single global slot: whichever activity resumed last shows the toasts, and onPause
        // empties it so a paused activity receives none.
        AppCallbacks.resumeCallback = { message -> AppUtils.showToastMessage(this, message) }
        onAfterResume()
        isResumed = true
    }

    override fun onPause() {
        super.onPause()
        AppCallbacks.resumeCallback = null
        isResumed = false
    }

    /**
     * An empty list does nothing at all: cont is not replaced and no callback fires.
     */
    fun deleteMedia(mediaList: ArrayList<Uri>, callback: ResultCallback) {
        if (mediaList.isNotEmpty()) {
            cont = callback
            // Before R the files are deleted by path. The result is success if at least one file
            // was removed. For example, if the first of three fails and the second succeeds,
            // onSuccess fires once after the loop.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                var atLeastOneDeleted = false
                for (uri in mediaList) {
                    try {
                        // A Uri whose path cannot be resolved or deleted only prints its
                        // exception, and the loop moves on to the next Uri.
                        val path = MediaFileUtils.getFilePath(this, uri)
                        val f = File(path)
                        if (f.exists()) {
                            val isDeleted = f.delete()
                            if (!atLeastOneDeleted && !isDeleted) continue
                            atLeastOneDeleted = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
                if (atLeastOneDeleted) {
                    cont?.onSuccess()
                } else {
                    cont?.onFailure(getString(R.string.failed_to_delete))
                }
            } else {
                try {
                    // On R and later every Uri is deleted directly. Any exception here, typically
                    // the SecurityException for media the app does not own, hands the whole list
                    // to the system delete-confirmation flow. A result of -1 produces no callback
                    // at all.
                    var r = 0
                    for (uri in mediaList) r = contentResolver.delete(uri, null, null)
                    if (r != -1) {
                        cont?.onSuccess()
                    }
                } catch (securityException: Exception) {
                    // The consent dialog's answer arrives at deleteResultLauncher, which reports
                    // to the cont set above.
                    requestDeletePermission(mediaList)
                }

            }
        }
    }

    /**
     * Scans the path as video and passes the target and newName to RenameScanListener. A scan
     * exception is reported through the activity's callback field, not through the parameter.
     */
    fun renameMedia(media: Media, newName: String, callback: FolderVideoTarget) {
        try {
            MediaScannerConnection.scanFile(
                this,
                arrayOf(media.path),
                arrayOf("video/*"),
                RenameScanListener(0, this, callback, newName)
            )
        } catch (e: Exception) {
            e.printStackTrace()
            this.callback?.showError(getString(R.string.failed_to_rename))
        }
    }


    /**
     * Sets IS_PENDING to 1, then writes the new TITLE together with IS_PENDING 0, and finally
     * hands the refresh to the screen that started the rename. Only TITLE is written, so the
     * display name and file on disk are not touched here. A null targetMediaUri reports the rename
     * failure instead.
     */
    fun applyRename() {
        if (targetMediaUri != null) {
            val oldFile = File(targetMediaUri!!.path!!)

            val valueNew = ContentValues()
            valueNew.put(MediaStore.MediaColumns.IS_PENDING, 1)
            if (targetMediaUri != null) {
                contentResolver.update(targetMediaUri!!, valueNew, null, null)
            }
            // Cleared so the second update carries only the title and the pending reset, not the
            // earlier pending 1.
            valueNew.clear()
            valueNew.put(MediaStore.MediaColumns.TITLE, newName)
            valueNew.put(MediaStore.MediaColumns.IS_PENDING, 0)
            if (targetMediaUri != null) {
                contentResolver.update(targetMediaUri!!, valueNew, null, null)
            }
            val handler = callback
            if (handler != null) {
                // callback must be a FolderVideoTarget here. Its kind selects the screen to
                // refresh: 0 is folder details, 1 is all videos, 2 is recent, and anything else is
                // search. target.sourceRef must be the matching type, or the cast throws.
                val target = handler as FolderVideoTarget
                // Every branch below starts its job on Dispatchers.IO with this same media and
                // fromWhere value.
                val media = target.media
                val name = target.fromWhere
                when (target.sourceType) {
                    // نوع 0: شاشة تفاصيل المجلد
                    0 -> {
                        val activity = target.sourceRef as FolderDetailsActivity
                        com.bumptech.glide.c_2.F(activity).launch(Dispatchers.IO) {
                            RenameFolderVideoCoroutine(media, name, activity).run()
                        }
                    }

                    // نوع 1: شاشة إدارة جميع ملفات الفيديو
                    1 -> {
                        val fragment = target.sourceRef as AllVideosFragment
                        com.bumptech.glide.c_2.F(fragment).launch(Dispatchers.IO) {
                            RenameVideoCoroutine(media, name, fragment).run()
                        }
                    }

                    // نوع 2: شاشة الملفات الأخيرة
                    2 -> {
                        val fragment = target.sourceRef as RecentVideosFragment
                        com.bumptech.glide.c_2.F(fragment).launch(Dispatchers.IO) {
                            InsertVideoCoroutine(media, name, fragment).run()
                        }
                    }

                    // نوع يتبقى: شاشة البحث
                    else -> {
                        val search = target.sourceRef as AcVideoSearch
                        com.bumptech.glide.c_2.F(search).launch(Dispatchers.IO) {
                            SaveMediaAsVideoItemJob(media, name, search).invoke(this)
                        }
                    }
                }
            }
        } else {
            callback?.showError(getString(R.string.failed_to_rename))
        }
    }

    /**
     * Below R this does nothing, and cont is left waiting. Only SendIntentException is caught
     * here; any other exception from createDeleteRequest reaches deleteMedia's catch.
     */
    fun requestDeletePermission(list: ArrayList<Uri>) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            try {
                val pi = MediaStore.createDeleteRequest(contentResolver, list)
                val request = IntentSenderRequest.Builder(pi.intentSender).build()
                deleteResultLauncher.launch(request)
            } catch (e: IntentSender.SendIntentException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * The saved locale wins. If none is saved, the system locale is stored and returned, so the
     * next call takes the saved path.
     */
    fun resolveLocale(): Locale {
        // Touches the delegate so it gets created before the locale lookup.
        localeDelegate
        val sys = UriConverter.systemLocale(this)
        val saved = UriConverter.savedLocale(this)
        return saved ?: sys.also { UriConverter.saveLocale(this, it) }
    }

    companion object {
        const val DEFAULT_FLAGS = 0

        @JvmStatic
        fun requestDelete(baseActivity: BaseMediaActivity, media: Media, c: DeleteCallback) =
            baseActivity.requestDelete(media, c)
    }

    /**
     * Final, so no subclass can bypass this path for resources. The delegate is read first so it
     * exists before its activity is used.
     */
    final override fun getResources(): Resources {
        val delegate = localeDelegate
        val res = super.getResources()
        return com.bumptech.glide.e_2.s(delegate.activity, res)
    }

    /**
     * Runs before onCreate, so the wrapping applies from the very first context the activity sees.
     */
    final override fun attachBaseContext(newBase: Context) {
        localeDelegate
        super.attachBaseContext(com.bumptech.glide.e_2.r(newBase))
    }

    /**
     * Like getApplicationContext below, the result goes through e_2.r, the same call
     * attachBaseContext uses.
     */
    final override fun getBaseContext(): Context {
        localeDelegate
        val baseContext = super.getBaseContext()
        return com.bumptech.glide.e_2.r(baseContext)
    }

    final override fun getApplicationContext(): Context {
        localeDelegate
        val appContext = super.getApplicationContext()
        return com.bumptech.glide.e_2.r(appContext)
    }

    /**
     * The theme is set before super.onCreate so views inflated from then on use it. The locale is
     * taken from saved settings, or applied by the delegate when none is saved. Any exception in
     * this block finishes the activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            val settings = dataRepository.tinyDb
            // Theme index read from the "appTheme" key, with 0 when it is unset.
            setTheme(ColorUtils.themeFromIndex(settings.getInt("appTheme", 0)).styleRes)
            val delegate = localeDelegate
            delegate.listeners.add(this)
            val savedLocale = UriConverter.savedLocale(delegate.activity)
            var v = false
            if (savedLocale != null) {
                delegate.locale = savedLocale
            } else {
                delegate.applyLocale(delegate.activity)
            }
            try {
                var intent = delegate.activity.intent
                if (intent != null) {
                    // The locale-changed flag is consumed once and then removed from the intent,
                    // so a later recreation from the same intent does not mark the locale as
                    // changed again.
                    v = intent.getBooleanExtra("activity_locale_changed", false)
                }
                if (v) {
                    delegate.localeChanged = true
                    intent = delegate.activity.intent
                    intent?.removeExtra("activity_locale_changed")
                }
            } catch (e: BadParcelableException) {
                // A malformed extras bundle only skips the flag check; creation goes on.
                e.printStackTrace()
            }
            super.onCreate(savedInstanceState)
        } catch (e: Exception) {
            e.printStackTrace()
            finish()
        }
    }

    /**
     * After destruction the settings observer stops and the pending callbacks are dropped, so a
     * delete or rename result that arrives afterwards finds null and reports nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        this.settingsObserver?.let { applicationContext.contentResolver.unregisterContentObserver(it) }
        this.settingsObserver = null
        this.cont = null
        this.callback = null
    }

    /**
     * ViewModelProvider(this)[...] (now playing, video player, theme, language screens): the view
     * models come from the app's Koin module, like the others' ViewModelLambda.
     */
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = object : androidx.lifecycle.ViewModelProvider.Factory {
            // Tries the getOrNull lookup for the requested class first; when it returns null,
            // creation falls back to the superclass's default factory.
            override fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>, extras: androidx.lifecycle.viewmodel.CreationExtras): T =
                com.bumptech.glide.c_2.E(this@BaseMediaActivity).getOrNull(modelClass.kotlin)
                    ?: super@BaseMediaActivity.defaultViewModelProviderFactory.create(modelClass, extras)
        }
}
