/*
 * Collects helpers for list screens and app-wide actions: it toggles and styles a fast-scroll
 * index bar, attaches a custom scrollbar, gates repeated clicks, loads bitmaps through Glide while
 * blocking, formats durations, shows toasts and dialogs, and launches share, email, store and
 * browser intents. Its mutable state is lastClickTime, which both click gates read and write, and
 * mediaUriForEditor. showToastMessage and showToastRes repost themselves to the main looper when
 * called from another thread. The intent launchers catch launch failures and report them by log,
 * toast, dialog or stack trace instead of rethrowing.
 */
package app.media

import android.Manifest
import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaScannerConnection
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AndroidRuntimeException
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.base.ScanCallback
import imageloading.ImageModel
import queue2.QueueEntry
import app.resources.getDrawableFromId
import app.ui.dialogs.BaseDialogFragment
import app.ui.styles.AppCallbacks
import app.ui.widgets.VerticalScrollAttacher
import app.ui.widgets.VerticalScrollHelper
import app.ui.widgets.ViewWrapper
import com.bumptech.glide.Glide
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Locale
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView
import timber.log.Timber

/**
 * Being an object, its vars are process-wide, so every caller of the click gates shares one
 * timestamp.
 */
object AppUtils {

    /**
     * Elapsed-realtime milliseconds of the last click accepted by allowClickFast or
     * allowClickSlow; rejected calls leave it unchanged.
     */
    var lastClickTime: Long = 0
    val helper = ClickHelper()

    /**
     * The bar is shown only when not searching and itemCount is at or below threshold; with
     * threshold 50, 30 items show it, while 80 items or any search hide it.
     */
    fun updateIndexBar(
        indexFastScrollRecyclerView: IndexFastScrollRecyclerView,
        itemCount: Int,
        isSearching: Boolean,
        threshold: Int
    ) {
        // The searching branch and the else branch make the same three calls; they are kept as
        // separate cases of the when.
        when {
            isSearching -> {
                indexFastScrollRecyclerView.setCanShow(false)
                indexFastScrollRecyclerView.setTransientIndexBar(false)
                indexFastScrollRecyclerView.setIndexBarHighLightTextVisibility(false)
            }

            itemCount <= threshold -> {
                showIndexBar(indexFastScrollRecyclerView)
            }

            else -> {
                indexFastScrollRecyclerView.setCanShow(false)
                indexFastScrollRecyclerView.setTransientIndexBar(false)
                indexFastScrollRecyclerView.setIndexBarHighLightTextVisibility(false)
            }
        }
    }

    fun showIndexBar(indexFastScrollRecyclerView: IndexFastScrollRecyclerView) {
        indexFastScrollRecyclerView.setCanShow(true)
        indexFastScrollRecyclerView.setTransientIndexBar(true)
        indexFastScrollRecyclerView.setIndexBarHighLightTextVisibility(true)
    }

    /**
     * Assigning the current value back makes LiveData dispatch it again, so observers re-run
     * without a new object; as a value setter it must be called on the main thread.
     */
    @JvmStatic
    fun <T> refreshLiveData(liveData: MutableLiveData<T>) {
        liveData.value = liveData.value
    }

    /**
     * Blocks the calling thread on Glide's FutureTarget until the image is decoded; any exception
     * is printed and yields null, as does a null url.
     */
    fun loadBitmap(context: Context, url: String?,width:Int?,height:Int?):Bitmap?{
        if (url != null) {
            try {

                var targetWidth = 256
                var targetHeight = 256
                // A missing dimension falls back to 256 on its own, so width 100 with height null
                // requests 100 by 256.
                if(width!=null) targetWidth = width
                if(height!=null) targetHeight =height

                val futureTarget = Glide.with(context)
                    .asBitmap()
                    .load(ImageModel(url))
                    .submit(targetWidth, targetHeight)

                return futureTarget.get()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        return null
    }
    /**
     * Sets colors, sizes and transparency of the index bar and starts it hidden; updateIndexBar or
     * showIndexBar decide later whether it may appear.
     */
    fun configureIndexBar(indexFastScrollRecyclerView: IndexFastScrollRecyclerView) {
        indexFastScrollRecyclerView.setIndexBarTextColor(R.color.colorSecondary)
        indexFastScrollRecyclerView.setIndexBarHighLightTextColor(R.color.colorOnPrimary)
        indexFastScrollRecyclerView.setIndexBarMargin(10f)
        indexFastScrollRecyclerView.setIndexBarWidth(46f)
        indexFastScrollRecyclerView.setIndexTextSize(13);
        indexFastScrollRecyclerView.setIndexBarTransparentValue(0.5f);
        indexFastScrollRecyclerView.setIndexBarVisibility(false)
    }

    /**
     * Both bind methods wrap the same lambda in ClickListener and differ only in the first
     * constructor argument.
     */
    fun bindClickPrimary(view:View,onClick: () -> Any?){
        view.setOnClickListener(ClickListener(2,onClick))
    }
    fun bindClickSecondary(view:View,onClick: () -> Any?){
        view.setOnClickListener(ClickListener(0,onClick))
    }



    /**
     * Accepts a click only if more than 300 ms have passed since the last accepted one, then
     * records the new time; with the last click at 1000 ms, a call at 1200 is refused and one at
     * 1400 passes.
     */
    fun allowClickFast():Boolean{
        if (SystemClock.elapsedRealtime() - lastClickTime > 300) {
            lastClickTime = SystemClock.elapsedRealtime()
            return true
        }

        return false
    }
    /**
     * Same gate with a 700 ms window; since it shares lastClickTime with allowClickFast, a click
     * accepted by either one also delays the other.
     */
    fun allowClickSlow():Boolean{
        if (SystemClock.elapsedRealtime() - lastClickTime > 700) {
            lastClickTime = SystemClock.elapsedRealtime()
            return true
        }
        return false
    }

    fun setupFastScroll(listView: RecyclerView) {

        // The default drawables are resolved first and asserted non-null, so a missing default
        // throws even when the custom drawables below load.
        val defaultTrackDrawable = R.drawable.afs_track.getDrawableFromId( listView.context ,android.R.attr.colorControlNormal)!!
        val defaultThumbDrawable = R.drawable.afs_thumb.getDrawableFromId(listView.context,android.R.attr.colorControlActivated)!!

        val config: ScrollConfig = ScrollConfig(null)

        val popUpStyle = AppCallbacks.popupStyle

        var thumbDrawable =  com.bumptech.glide.e_2.p( listView.context, R.drawable.ic_scroll_thumb)
        if(thumbDrawable==null){
            thumbDrawable = defaultThumbDrawable
        }
        val trackThickness = Rect()
        // Only the right edge is set, giving the track an 8-unit thickness on that side.
        trackThickness.set( 0, 0, (8),  0)

        var trackDrawable =  com.bumptech.glide.e_2.p( listView.context, R.drawable.ic_scroll_track)
        if(trackDrawable==null) trackDrawable = defaultTrackDrawable


        // Builds the scrollbar from the chosen track and thumb, the popup style from AppCallbacks
        // and a helper and wrapper for the same list.
        VerticalScrollAttacher(
            listView,
            VerticalScrollHelper(listView,config),
            trackThickness,
            trackDrawable,
            thumbDrawable,
            popUpStyle,
            ViewWrapper(listView)
        )

    }

    fun isNetworkConnected(context: Context): Boolean {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = cm.activeNetworkInfo
        // activeNetworkInfo is null when there is no default network, which reports as not
        // connected.
        return activeNetwork != null && activeNetwork.isConnected
    }

    /**
     * Only the first entry of pathList is shared; the file is scanned first and the unsent
     * ACTION_SEND intent goes to ScanCallback along with the context and type.
     */
    fun shareMediaFiles(context: Context, pathList: ArrayList<*>, type: MediaType) {
        try {
            val sharingIntent = Intent(Intent.ACTION_SEND)
            val path: String

            // An empty list or a non-String entry throws here and falls into the catches below, so
            // nothing is shared and the error is only logged.
            path = pathList[0] as String

            MediaScannerConnection.scanFile(
                context, arrayOf(path), arrayOf(type.mimeType),
                ScanCallback(1, sharingIntent, context, type)
            )

        } catch (e: PackageManager.NameNotFoundException) {
            logMessage("Share : Share Failed :: $e")
        } catch (e: NullPointerException) {
            logMessage("Share : path list is null :: $e")
        } catch (e: Exception) {
            logMessage("Share : path list is null :: $e")
        }

    }

    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    fun hide(view: View) {
        view.visibility = View.GONE
    }

    fun sendFeedbackEmail(context: Context) {
        // A bare mailto: URI with ACTION_SENDTO limits the chooser to apps that handle email.
        val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
        var emailAddress = context.getString(R.string.email_address)

        if (emailAddress.isNotEmpty()) {
            emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        }
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.feedback_text))
        emailIntent.putExtra(Intent.EXTRA_TEXT, context.getString(R.string.feedback_body))

        val preferences =
            context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE)
        // The flag is written to the default-named preferences file before the chooser opens, so
        // it is set even if the launch then fails.
        preferences.edit().putBoolean("isOutside", true).apply()

        val intent = Intent.createChooser(emailIntent, "Send email...")
        if (intent != null) {
            try {
                // NEW_TASK allows starting from a context that is not an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (ex: ActivityNotFoundException) {
                AlertDialog.Builder(context)
                    .setTitle(R.string.app_name)
                    .setMessage("Message intent failed!")
                    .setPositiveButton("OK", null)
                    .show()
            } catch (ex: AndroidRuntimeException) {
                AlertDialog.Builder(context)
                    .setTitle(R.string.app_name)
                    .setMessage("Message intent failed!")
                    .setPositiveButton("OK", null)
                    .show()
            }

        }

    }

    /**
     * Returns early when a fragment with the same tag is already added, so repeated taps cannot
     * stack two copies; exceptions from show are printed, not thrown.
     */
    fun showDialogSafely(dialog: androidx.fragment.app.DialogFragment, supportFragmentManager: FragmentManager, tag: String) {
        try {
            if (supportFragmentManager.findFragmentByTag(tag) != null) {
                return
            }
            dialog.show(supportFragmentManager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideKeyboard(view: View) {
        try {
            val inputMethodManager =
                view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Any RuntimeException from the lookup or the hide call is swallowed, so a detached
            // view just leaves the keyboard as it is.
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        } catch (e: RuntimeException) {
        }

    }

    /**
     * Below API 33 notifications need no runtime permission, so the check is true there; from 33
     * on it needs POST_NOTIFICATIONS to be granted.
     */
    fun hasNotificationPermission(mContext: Context) =
        Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU ||
                ContextCompat.checkSelfPermission(
                    mContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED

    /**
     * A negative duration gives the unknown string; 3,723,000 ms has a nonzero hour part and gives
     * 01:02:03, while 125,000 ms falls to the minutes form and gives 02:05.
     */
    fun formatDuration(duration:Long,context: Context): String {

        val durationSeconds = duration.toInt() / 1000

        return when {
            duration<0 -> {
                context.getString(R.string.duration_unknown)
            }
            (duration.toInt() / 3600000) > 0  -> {
                String.format( Locale.ENGLISH, "%02d:%02d:%02d",  durationSeconds / 3600,
                    durationSeconds % 3600 / 60,  (durationSeconds % 60))
            }
            else -> {
                // Reached only below one hour, so dividing by 60000 already yields minutes under
                // 60; the seconds come from the remainder, 125000 % 60000 = 5000, giving 5.
                String.format( Locale.ENGLISH, "%02d:%02d", (duration.toInt() / 60000 % 60000), duration.toInt() % 60000 / 1000)
            }
        }
    }

    /**
     * Id 42 gives 42_lyrics.txt.
     */
    fun lyricsFileName(id : Long): String {
        return "${id}_lyrics.txt"
    }


    fun openAppPage(context: Context) {
        try {
            val intent = Intent(Intent.ACTION_VIEW)
            // The link resource is a format string that receives the package name.
            val link =  context.getString(R.string.app_install_link,context.packageName)
            intent.data = Uri.parse(link)
            context.startActivity(intent)
            com.bumptech.glide.c_2.B0(context)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun openTermsAndConditions(context: Context) {
        try {
            val  url =  context.getString(R.string.terms_and_conditions_link)
            val uri = Uri.parse(url)
            val customTabsIntent = CustomTabsIntent.Builder()
                .apply {
                    // ORing in 0xFF000000 forces full alpha on the toolbar color.
                    setToolbarColor(com.bumptech.glide.c_2.K(context) or 0xFF000000.toInt())
                }.build()
            customTabsIntent.launchUrl(context, uri)
            com.bumptech.glide.c_2.B0(context)
        } catch (e: Exception) {
            // Failures are logged, and a toast is shown only when the exception has a message.
            logMessage(e.message.toString())
            if (e.message != null) showToastMessage(context, e.message!!)
        }
    }
    fun openPrivacyPolicy(context: Context, accent: QueueEntry?) {
       try {
            val  url =  context.getString(R.string.privacy_policy_link)
            val uri = Uri.parse(url)
            val customTabsIntent =  CustomTabsIntent.Builder()
                .apply {
                    // A non-null accent supplies its colorRes as the toolbar color; otherwise the
                    // other color source is used, and full alpha is forced either way.
                    setToolbarColor((accent?.let { ContextCompat.getColor(context, it.colorRes) }
                        ?: com.bumptech.glide.c_2.K(context)) or 0xFF000000.toInt())
                }.build()
            customTabsIntent.launchUrl(context, uri)
           com.bumptech.glide.c_2.B0(context)
        } catch (e: Exception) {
            logMessage(e.message.toString())
            if (e.message != null) showToastMessage(context, e.message!!)
        }
    }



    fun logMessage(msg: String) {
        Timber.d(msg)
    }

    /** The short form PlayerListener calls. */
    fun log(msg: String) = logMessage(msg)



    fun showToastMessage(context: Context, msg: String) {
        // A toast needs a looper thread; a scan answers on the scanner's own thread.
        if (Looper.myLooper() != Looper.getMainLooper()) { Handler(Looper.getMainLooper()).post { showToastMessage(context, msg) }; return }


        try {
            // Uses the application context so the toast does not hold the caller's context.
            val toast =  Toast.makeText(context.applicationContext,msg, Toast.LENGTH_SHORT)
            toast.show();
            // A ToastRunnable is scheduled 500 ms after showing, on the main looper.
            Handler(Looper.getMainLooper()).postDelayed( ToastRunnable(toast,2),500)
        } catch (e:Exception){}
    }

    /** showToastRes under the name the widget's play job calls. */
    @JvmStatic
    fun showMessage(resId: Int, context: Context) = showToastRes(resId, context)

    @JvmStatic
    fun showToastRes(resI: Int, context: Context) {
        // A toast needs a looper thread; a scan answers on the scanner's own thread.
        if (Looper.myLooper() != Looper.getMainLooper()) { Handler(Looper.getMainLooper()).post { showToastRes(resI, context) }; return }
        try {
            val toast =  Toast.makeText(context.applicationContext,resI, Toast.LENGTH_SHORT)
            toast.show();
            Handler(Looper.getMainLooper()).postDelayed( ToastRunnable(toast,3),500)
        } catch (e:Exception){}

    }

    /**
     * Unlike showToastMessage and showToastRes it does not repost to the main looper, and its
     * ToastRunnable is scheduled after 1000 ms; exceptions are swallowed.
     */
    fun showToastLongRes(resI: Int, context: Context) {
            try {

                val toast =  Toast.makeText(context.applicationContext,resI,
                    Toast.LENGTH_SHORT)
                toast.show()
                Handler(Looper.getMainLooper()).postDelayed( ToastRunnable(toast,1),1000)

            }
            catch (e : Exception){}

    }

    fun logAnalyticsEvent(context: Context, logEvent: AnalyticsEvent) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        // The event's name is the Firebase event name, sent with an empty parameter bundle.
        mFirebaseAnalytics.logEvent(logEvent.name, Bundle.EMPTY)
    }

    // Media id of the metadata editor BaseMediaActivity opened last; its result reports this id.
    var mediaUriForEditor: Long? = null
}
