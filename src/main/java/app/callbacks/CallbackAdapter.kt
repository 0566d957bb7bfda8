/*
 * Routes callbacks from many unrelated listener interfaces into one class: each callback casts
 * target to the type it needs and acts on it, and callbacks shared by several screens switch on
 * kind to pick the screen. Rating changes restyle an exit dialog, picked URIs become file paths
 * for a metadata editor, refreshes reload folder lists, observed values drive equalizer setup,
 * video lists and a play-mode icon, and touch events drive a fast-scroller drag. Since target is
 * cast without a check, each adapter must pair kind with the target type its callbacks expect, or
 * a ClassCastException is thrown.
 */
package app.callbacks

import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.result.ActivityResultCallback
import androidx.lifecycle.Observer
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import app.ui.widgets.FastScroller
import app.premium.PremiumTask
import app.concurrent.Dispatchers
import app.coroutines.CoroutineLauncher
import app.accessibility.ViewCommand
import app.billing.PurchaseResult
import app.consent.ConsentListener
import app.events.ListenerEvent
import app.media.MediaFileUtils
import app.listeners.RefreshListener
import app.media.ChildrenCallback
import app.rating.RatingChangeListener
import app.runnables.StateRunnable
import app.ui.base.BaseFragment
import app.folder.CollectFoldersCoroutine
import app.folder.DriveModeFragment
import app.home.callbacks.ExitDialogFragment
import app.videofolder.VideoFolderFragment
import app.view.ViewAttachment
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.ui.editor.MetadataEditor
import nt.test.musicplayerx.ui.equalizer.EqualizerActivity
import nt.test.musicplayerx.ui.folders.hidden.AcHiddenFolders
import nt.test.musicplayerx.ui.player.video.videoPlayer.VideoPlayerActivity
import nt.test.musicplayerx.ui.premium.PremiumActivity
import nt.test.musicplayerx.ui.selection.video.AcVideoSelection
import nt.test.musicplayerx.ui.selection.video.VideoListObserver
import com.vungle.ads.internal.u0_2
import com.bumptech.glide.Glide

/**
 * A generalized callback adapter passed as several listener interface types.
 *
 * The [target] is the object the callbacks act on.
 * The [kind] selects which variant to run for callbacks shared by several targets.
 */
class CallbackAdapter(val target: Any, val kind: Int) : ListenerEvent<PlayerListener>,
    ViewCommand,
    u0_2,
    OnSuccessListener<AppSetIdInfo>,
    ActivityResultCallback<Uri?>,
    Observer<Any?>,
    RefreshListener,
    RatingChangeListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    /**
     * The rating is truncated, so 0.5 stars counts as 0 and leaves the rate button disabled; only
     * user-made changes restyle the dialog, e.g. 2.7 becomes 2 and selects the low image with
     * feedback text, while 4 or 5 switch to the store-rating label.
     */
    override fun onRatingChanged(rating: Float, fromUser: Boolean) {
        val fragment = target as ExitDialogFragment
        val stars = rating.toInt()
        fragment.binding.rateButton.isEnabled = stars > 0
        if (fromUser) {
            // Defaults apply to any star count outside 0..5, and each branch overrides only the
            // fields it changes, so 0 keeps the default image, button and message.
            var imageRes = R.drawable.ic_rate_0
            var buttonRes = R.string.rate
            var messageRes = R.string.initial_exit_text
            var titleRes = R.string.oh_no
            when (stars) {
                0 -> titleRes = R.string.rate_our_app
                1, 2 -> {
                    imageRes = R.drawable.ic_rate_low
                    buttonRes = R.string.feedback
                    messageRes = R.string.leave_us_feedback
                }
                3 -> {
                    imageRes = R.drawable.ic_rate_mid
                    buttonRes = R.string.feedback
                    messageRes = R.string.leave_us_feedback
                }
                4, 5 -> {
                    titleRes = R.string.we_like_you_too
                    messageRes = R.string.thanks_for_your_feedback
                    buttonRes = R.string.rate_on_google_play
                    imageRes = R.drawable.ic_rate_high
                }
            }
            fragment.binding.titleText.text = fragment.getString(titleRes)
            fragment.binding.messageText.text = fragment.getString(messageRes)
            fragment.binding.rateButton.text = fragment.getString(buttonRes)
            Glide.with(fragment).load(imageRes).into(fragment.binding.rateImage)
        }
    }

    /**
     * A cancelled pick gives a null URI and is ignored, as is a URI MediaFileUtils cannot resolve;
     * filePath is assigned before onFilePicked is called.
     */
    override fun onActivityResult(result: Uri?) {
        val editor = target as MetadataEditor
        if (result != null) {
            val path = MediaFileUtils.getPath(editor, result)
            if (path != null) {
                editor.filePath = path
                editor.onFilePicked()
            }
        }
    }

    /**
     * Kind 5 reloads hidden folders directly; every other kind assumes a DriveModeFragment and
     * starts CollectFoldersCoroutine on the IO dispatcher.
     */
    override fun onRefresh() {
        when (kind) {
            5 -> {
                val folders = target as AcHiddenFolders
                folders.loadFolders()
            }
            else -> {
                val fragment = target as DriveModeFragment
                CoroutineLauncher.launch(
                    com.bumptech.glide.c_2.F(fragment),
                    Dispatchers.IO,
                    CollectFoldersCoroutine(fragment, null),
                    2
                )
            }
        }
    }

    /**
     * The purchase result is not read; any outcome posts a PremiumTask with variant 1 to the
     * activity's UI thread.
     */
    fun onBillingResult(result: PurchaseResult) {
        val activity = target as PremiumActivity
        activity.runOnUiThread(PremiumTask(activity, 1))
    }

    /**
     * Returns true only while a drag is active after this event, so the scroller keeps the gesture
     * just during thumb drags; a disabled scroller returns false and changes no state.
     */
    fun onTouchEvent(event: Any): Boolean {
        val scroller = target as FastScroller
        val motionEvent = event as MotionEvent
        var handled = false
        if (scroller.enabled) {
            val x = motionEvent.x
            val y = motionEvent.y
            // bounds() must be non-null whenever the scroller is enabled, or the force unwrap
            // throws.
            val rect = scroller.bounds()!!
            val action = motionEvent.action
            val thumb = scroller.thumb
            when (action) {
                MotionEvent.ACTION_DOWN -> {
                    scroller.downX = x
                    scroller.downY = y
                    // A press starts a drag only on a visible thumb (alpha above zero); the anchor
                    // records y and the current offset so later moves are relative to it.
                    if (thumb.alpha > 0.0f && scroller.isTouchInside(thumb, x, y)) {
                        scroller.dragStartY = y
                        scroller.dragStartOffset = scroller.thumbOffset
                        scroller.updateDragging(true)
                    }
                }
                MotionEvent.ACTION_UP -> scroller.updateDragging(false)
                MotionEvent.ACTION_MOVE -> {
                    // Start dragging once the touch leaves the slop inside the track
                    if (!scroller.dragging &&
                        scroller.isTouchInside(scroller.track, scroller.downX, scroller.downY) &&
                        Math.abs(y - scroller.downY) > scroller.touchSlop
                    ) {
                        // A press that began on the thumb anchors at the previous event's y;
                        // otherwise the thumb jumps so its centre sits under the finger, e.g. y
                        // 300, top 100 and thumb height 40 give offset 180.
                        if (scroller.isTouchInside(thumb, scroller.downX, scroller.downY)) {
                            scroller.dragStartY = scroller.lastY
                            scroller.dragStartOffset = scroller.thumbOffset
                        } else {
                            scroller.dragStartY = y
                            scroller.dragStartOffset = (y - rect.top - scroller.thumbHeight / 2.0f).toInt()
                            scroller.moveThumbTo(scroller.dragStartOffset)
                        }
                        scroller.updateDragging(true)
                    }
                    if (scroller.dragging) {
                        // The thumb moves by the distance travelled since the anchor, e.g. offset
                        // 180 anchored at y 300 with the finger at 350 moves it to 230.
                        scroller.moveThumbTo(scroller.dragStartOffset + (y - scroller.dragStartY).toInt())
                    }
                }
                MotionEvent.ACTION_CANCEL -> scroller.updateDragging(false)
            }
            // lastY is saved after every event so a later move can anchor at it.
            scroller.lastY = y
            handled = scroller.dragging
        }
        return handled
    }

    /**
     * kind carries the requested sheet state; the transient states 1 and 2 are rejected, and every
     * call that does not throw returns true.
     */
    override fun perform(view: View): Boolean {
        val behavior = target as SideSheetBehavior<*>
        val state = kind
        if (state == 1 || state == 2) {
            throw IllegalArgumentException(
                "STATE_" + (if (state == 1) "DRAGGING" else "SETTLING") + " should not be set externally."
            )
        }
        // With a child view present the change runs through StateRunnable, possibly deferred;
        // without one, r is called with the state directly.
        val viewRef = behavior.n
        if (viewRef != null && viewRef.get() != null) {
            val child = behavior.n.get() as View
            val settle = StateRunnable(state, 5, behavior)
            val parent = child.parent
            // Defer until layout completes when the parent is still laying out
            if (parent != null && parent.isLayoutRequested && ViewAttachment.isAttachedToWindow(child)) {
                child.post(settle)
            } else {
                settle.run()
            }
        } else {
            behavior.r(state)
        }
        return true
    }

    /**
     * Passes kind as the change code together with the target state to the given listener.
     */
    override fun invoke(listener: PlayerListener) {
        val state = target as PlayerState
        listener.onStateChanged(kind, state)
    }

    /**
     * kind decides how value is cast: 4 expects an Int session id, 9 an Int play mode, and 8 and
     * every other kind a Boolean flag.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            4 -> {
                val activity = target as EqualizerActivity
                val sessionId = value as Int?
                if (sessionId != -1 && !activity.equalizerReady) {
                    activity.equalizerReady = true
                    try {
                        activity.setupEqualizer(sessionId!!)
                    } catch (e: Exception) {
                    }
                }
            }
            8 -> {
                val fragment: BaseFragment = target as VideoFolderFragment
                // Only a true flag clears the current media and loads the videos folder children;
                // false does nothing.
                if (value as Boolean) {
                    fragment.viewModel.setCurrentMedia(null)
                    fragment.viewModel.loadChildren("__VIDEOS_FOLDER__", videoFolderChildren(fragment))
                }
            }
            9 -> {
                val activity = target as VideoPlayerActivity
                val mode = value as Int
                val messageRes: Int
                val iconRes: Int
                // Mode 1 is repeat one, 2 repeat all, 3 shuffle; any other value, including 0,
                // shows repeat none.
                when (mode) {
                    1 -> {
                        messageRes = R.string.repeat_one
                        iconRes = R.drawable.ic_repeat_one
                    }
                    2 -> {
                        messageRes = R.string.repeat_all
                        iconRes = R.drawable.ic_repeat_all
                    }
                    3 -> {
                        messageRes = R.string.shuffle
                        iconRes = R.drawable.ic_shuffle
                    }
                    else -> {
                        iconRes = R.drawable.ic_repeat_none
                        messageRes = R.string.repeat_none
                    }
                }
                // The layout may lack the shuffle button, so the icon load is skipped when
                // findViewById returns null.
                val shuffleButton: ImageView? = activity.binding.playerView.findViewById(R.id.btn_shuffle)
                if (shuffleButton != null) {
                    Glide.with(activity).load(iconRes).into(shuffleButton)
                }
                // The flag is cleared after one message, so each set of the flag yields a single
                // message.
                if (activity.showModeMessage) {
                    val message = activity.getString(messageRes)
                    activity.showMessage(message)
                    activity.showModeMessage = false
                }
            }
            else -> {
                val selection = target as AcVideoSelection
                // A true flag clears the current media and subscribes to the all-videos list, with
                // ChildrenCallback handing results to VideoListObserver.
                if (value as Boolean) {
                    selection.viewModel.setCurrentMedia(null)
                    val viewModel = selection.viewModel
                    val onResult = VideoListObserver(selection)
                    val callback = ChildrenCallback(onResult, 5)
                    viewModel.browser.subscribe("__VIDEOS_ALL__", callback)
                }
            }
        }
    }

    /**
     * The error is not inspected; any update failure continues the launch with false.
     */
    override fun onConsentInfoUpdateFailure(error: FormError) {
        val listener = target as ConsentListener
        listener.activity.continueLaunch(false)
    }

    /**
     * Forwards target and the view unchanged to a static handler on the target's type.
     */
    override fun onImpression(view: View?) {
        com.vungle.ads.d3_2.a(target as com.vungle.ads.d3_2, view)
    }

    /**
     * Forwards target and the app set info unchanged to a static handler on the target's type.
     */
    override fun onSuccess(info: AppSetIdInfo) {
        com.vungle.ads.internal.platform.b_2.a(target as com.vungle.ads.internal.platform.b_2, info)
    }
}
