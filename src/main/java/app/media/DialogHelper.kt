/*
 * Each dialog inflates its layout through data binding, fills the bound values, runs
 * executePendingBindings so the views hold text at once, and then shows a dialog built by build().
 * The several show names that share a parameter list all forward to one implementation, so a
 * change there reaches every name. Button clicks go through AppUtils' guarded binder or plain
 * listeners, and optional callbacks are wrapped to return Unit.
 */
package app.media

import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.text.format.DateUtils
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import app.base.BaseMediaActivity
import databinding.DlgVolumeBinding
import databinding.InfoBinding
import databinding.RenameDialogBinding
import databinding.SleepTimerDialogBinding
import databinding.SongInfoBindingImpl
import java.io.File
import java.text.DateFormat
import java.util.Date
import kotlin.jvm.internal.Ref
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media
import queue2.QueueEntry

/**
 * The app's dialogs: confirmation (dlg_general), text input (dlg_edittext), media details
 * (dlg_details), volume (dlg_volume) and sleep timer (dlg_sleep_timer). The optional theme entry
 * colours the confirming button.
 */
object DialogHelper {

    /**
     * One flag sets both back-press cancelling and outside-touch cancelling.
     */
    private fun build(context: Context, root: View, cancelable: Boolean): AlertDialog {
        val dialog = AlertDialog.Builder(context).setView(root).setCancelable(cancelable).create()
        dialog.setCanceledOnTouchOutside(cancelable)
        // A transparent window background lets the layout's own shape and corners show instead of
        // the platform dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(0))
        return dialog
    }

    /**
     * With null colours the button keeps the layout's own text colour.
     */
    private fun tint(context: Context, view: android.widget.TextView, colors: QueueEntry?) {
        if (colors != null) view.setTextColor(ContextCompat.getColor(context, colors.colorRes))
    }

    /**
     * isYesButton is passed to build() as the cancelable flag, so it decides whether back and
     * outside taps close the dialog. The no label goes to mExtraText and the yes label to path.
     * valueView is the tinted confirm view and gets the yes callback; extraView gets the no
     * callback.
     */
    fun showConfirmDialog(
        context: Context,
        title: Int,
        message: Int,
        yesButtonText: Int,
        noButtonText: Int,
        isYesButton: Boolean,
        yesCallback: (() -> Any?)?,
        noCallback: (() -> Any?)? = null,
        dismissCallback: (() -> Any?)? = null,
        colors: QueueEntry? = null
    ) {
        // Takes the title, message and both button labels as string resource ids.
        val binding = ViewDataBinding.g(LayoutInflater.from(context), R.layout.dlg_general, null) as InfoBinding
        binding.mExtraText = context.getString(noButtonText)
        binding.setTitle(context.getString(title))
        binding.setSubtitle(context.getString(message))
        binding.setPath(context.getString(yesButtonText))
        binding.executePendingBindings()
        tint(context, binding.valueView, colors)
        val dialog = build(context, binding.root, isYesButton)
        // Each callback is adapted to return Unit; a null callback stays null, so
        // DialogDismissAction gets no action for that button.
        AppUtils.bindClickSecondary(binding.valueView, DialogDismissAction(dialog, yesCallback?.let { { it(); Unit } }, 0))
        AppUtils.bindClickSecondary(binding.extraView, DialogDismissAction(dialog, noCallback?.let { { it(); Unit } }, 2))
        // The dismiss listener fires on any dismissal, whether yes, no, back or an outside tap, so
        // dismissCallback can run after a button callback.
        dialog.setOnDismissListener(DismissCallbackListener(0, dismissCallback?.let { { it(); Unit } }))
        dialog.show()
    }

    /**
     * Same dialog as showConfirmDialog, with the same defaults.
     */
    fun showGeneralDialog(
        context: Context, title: Int, message: Int, yesButtonText: Int, noButtonText: Int, isYesButton: Boolean,
        yesCallback: (() -> Any?)?, noCallback: (() -> Any?)? = null, dismissCallback: (() -> Any?)? = null,
        colors: QueueEntry? = null
    ) = showConfirmDialog(context, title, message, yesButtonText, noButtonText, isYesButton, yesCallback, noCallback, dismissCallback, colors)

    /**
     * Same dialog as showConfirmDialog; the delete text comes from the resource ids the caller
     * passes.
     */
    fun showDeleteDialog(
        context: Context, title: Int, message: Int, yesButtonText: Int, noButtonText: Int, isYesButton: Boolean,
        yesCallback: (() -> Any?)?, noCallback: (() -> Any?)? = null, dismissCallback: (() -> Any?)? = null,
        colors: QueueEntry? = null
    ) = showConfirmDialog(context, title, message, yesButtonText, noButtonText, isYesButton, yesCallback, noCallback, dismissCallback, colors)

    /**
     * Also forwards unchanged to showConfirmDialog; it only shows the dialog and touches no file.
     */
    fun deleteFileSafe(
        context: Context, title: Int, message: Int, yesButtonText: Int, noButtonText: Int, isYesButton: Boolean,
        yesCallback: (() -> Any?)?, noCallback: (() -> Any?)? = null, dismissCallback: (() -> Any?)? = null,
        colors: QueueEntry? = null
    ) = showConfirmDialog(context, title, message, yesButtonText, noButtonText, isYesButton, yesCallback, noCallback, dismissCallback, colors)

    /**
     * Text input. [callback] gets the trimmed text and a dismiss function; the dialog closes when
     * it returns true, otherwise it stays open (the callback may close it later through dismiss).
     */
    fun showInputDialog(
        context: Context,
        title: String,
        message: String?,
        hint: String?,
        yesButtonText: String,
        noButtonText: String,
        selectAll: Boolean,
        callback: (String, () -> Unit) -> Any?,
        colors: QueueEntry? = null
    ) {
        // Input labels are passed as strings, not resource ids.
        val binding = ViewDataBinding.g(LayoutInflater.from(context), R.layout.dlg_edittext, null) as RenameDialogBinding
        binding.titleText = title
        binding.setInputText(message)
        binding.setInputHint(hint)
        binding.setPrimaryLabel(yesButtonText)
        binding.setSecondaryLabel(noButtonText)
        binding.executePendingBindings()
        tint(context, binding.primaryButton, colors)
        // With selectAll true, focus selects the current text, so typing replaces it.
        binding.inputEditText.setSelectAllOnFocus(selectAll)
        // Always cancelable, so back or an outside tap closes it without calling callback.
        val dialog = build(context, binding.root, true)
        // Only a literal true keeps to the close path. For example, a callback that returns Unit
        // or null leaves the dialog open.
        val onYes: (String, () -> Unit) -> Boolean = { text, dismiss -> callback(text, dismiss) == true }
        // The shared BooleanRef starts true when selectAll is false.
        binding.inputEditText.addTextChangedListener(ClearButtonTextWatcher(binding, Ref.BooleanRef().apply { element = !selectAll }))
        // The keyboard's editor action takes the same decision as the primary button.
        binding.inputEditText.setOnEditorActionListener(EditorActionHandler(binding, onYes, dialog))
        binding.clearIcon.setOnClickListener { binding.inputEditText.setText("") }
        // Surrounding spaces are trimmed before callback, so "  Road  " arrives as "Road". The
        // passed dismiss lambda lets the callback close the dialog later, for example after
        // checking a name asynchronously.
        binding.primaryButton.setOnClickListener {
            if (onYes(binding.inputEditText.text?.trim().toString()) { dialog.dismiss() }) dialog.dismiss()
        }
        // The secondary button only closes; callback is not called.
        binding.secondaryButton.setOnClickListener { dialog.dismiss() }
        dialog.show()
        // Requested after show(), so the edit field takes focus inside the window that is now on
        // screen.
        binding.inputEditText.requestFocus()
    }

    fun showEditTextDialog(
        context: Context, title: String, message: String?, hint: String?, yesButtonText: String, noButtonText: String,
        selectAll: Boolean, callback: (String, () -> Unit) -> Any?, colors: QueueEntry? = null
    ) = showInputDialog(context, title, message, hint, yesButtonText, noButtonText, selectAll, callback, colors)

    /** Title, artist, album, folder, duration, size, dates, file name and location of [media]. */
    fun showMediaDetailsDialog(context: Context, media: Media, yesButtonText: Int, noButtonText: Int, colors: QueueEntry? = null) {
        // Each value may be null; the binding then shows none for that row.
        val binding = ViewDataBinding.g(LayoutInflater.from(context), R.layout.dlg_details, null) as SongInfoBindingImpl
        binding.titleValue = media.title
        binding.setArtistValue(media.artist)
        binding.setAlbumValue(media.album)
        binding.setFolderValue(media.folder)
        // Duration is in milliseconds and formatElapsedTime takes seconds. For example, 185000
        // becomes 185, shown as "03:05"; a negative or null duration shows nothing.
        binding.setDurationValue(media.duration?.takeIf { it >= 0 }?.let { DateUtils.formatElapsedTime(it / 1000) })
        // Size in bytes, formatted with the platform's units; a negative size shows nothing.
        binding.setSizeValue(media.size?.takeIf { it >= 0 }?.let { Formatter.formatFileSize(context, it) })
        // A song's date is its file's time, in milliseconds; a video's is the media store's
        // DATE_MODIFIED, in seconds (videos carry a resolution).
        val date = media.dateModified?.takeIf { it > 0 }?.let { if (media.resolution != null) it * 1000 else it }
        // Zero, negative and null dates were filtered out above; the rest is formatted in the
        // device's default date style.
        binding.setDateValue(date?.let { DateFormat.getDateInstance().format(Date(it)) })
        binding.setYearValue(media.year)
        // Only the last path segment is shown as the file name; the full path goes to location.
        binding.setFileNameValue(media.path?.let { File(it).name })
        binding.setLocationValue(media.path)
        binding.executePendingBindings()
        // The positive button has a null listener, so a click only uses AlertDialog's default
        // dismiss.
        val dialog = AlertDialog.Builder(context).setView(binding.root)
            .setPositiveButton(yesButtonText, null)
            .create()
        dialog.show()
        // Tinted after show(), because getButton returns null until the dialog has been shown.
        if (colors != null) dialog.getButton(AlertDialog.BUTTON_POSITIVE)
            ?.setTextColor(ContextCompat.getColor(context, colors.colorRes))
    }

    /**
     * Forwards to showMediaDetailsDialog, as do the four names below.
     */
    fun showMediaDetails(context: Context, media: Media, yesButtonText: Int, noButtonText: Int, colors: QueueEntry? = null) =
        showMediaDetailsDialog(context, media, yesButtonText, noButtonText, colors)

    fun showDetailsDialog(context: Context, media: Media, yesButtonText: Int, noButtonText: Int, colors: QueueEntry? = null) =
        showMediaDetailsDialog(context, media, yesButtonText, noButtonText, colors)

    fun showInfoDialog(context: Context, media: Media, yesButtonText: Int, noButtonText: Int, colors: QueueEntry? = null) =
        showMediaDetailsDialog(context, media, yesButtonText, noButtonText, colors)

    fun showMediaDialog(context: Context, media: Media, yesButtonText: Int, noButtonText: Int, colors: QueueEntry? = null) =
        showMediaDetailsDialog(context, media, yesButtonText, noButtonText, colors)

    fun showMediaConfirm(context: Context, media: Media, yesButtonText: Int, noButtonText: Int, colors: QueueEntry? = null) =
        showMediaDetailsDialog(context, media, yesButtonText, noButtonText, colors)

    /**
     * Music volume: the seek bar and the speaker icon (mute toggle) report every user change to
     * [callback]; a change of the system volume moves the seek bar while the dialog is open.
     */
    fun showVolumeDialog(activity: BaseMediaActivity, volume: Int, maxVolume: Int, callback: (Int) -> Any?) {
        // The dialog only reports volume values; applying them is left to callback.
        val binding = ViewDataBinding.g(LayoutInflater.from(activity), R.layout.dlg_volume, null) as DlgVolumeBinding
        val onChange: (Int) -> Unit = { callback(it) }
        // A shared mutable holder starting at the opening volume, handed to both the seek bar
        // listener and the mute toggle.
        val savedVolume = Ref.IntRef().apply { element = volume }
        // max is set before progress, so a volume above the seek bar's default maximum of 100 is
        // not clamped.
        binding.volumeSeekBar.max = maxVolume
        // The listener is attached before the opening progress is set.
        binding.volumeSeekBar.setOnSeekBarChangeListener(VolumeSeekBarListener(binding, activity, savedVolume, onChange))
        binding.volumeSeekBar.progress = volume
        binding.volumeIcon.setOnClickListener { MuteToggleAction(binding, savedVolume, maxVolume, onChange)() }
        // While the dialog is open, system volume changes reported by the activity's observer move
        // the seek bar.
        activity.registerSettingsObserver { binding.volumeSeekBar.progress = it }
        val dialog = build(activity, binding.root, true)
        // The cancel listener runs only on back or an outside tap, not on a plain dismiss().
        dialog.setOnCancelListener(VolumeDialogCancelListener(activity))
        dialog.show()
    }

    /**
     * Another name for showVolumeDialog.
     */
    fun show(activity: BaseMediaActivity, volume: Int, maxVolume: Int, callback: (Int) -> Any?) =
        showVolumeDialog(activity, volume, maxVolume, callback)

    /** Sleep timer choices (off, 15, 30, 45, 60 minutes, custom); the choice goes to [callback]. */
    fun showSleepTimerDialog(context: Context, callback: (SleepTimerOption) -> Any?, colors: QueueEntry? = null, kind: Int = 0) {
        val binding = ViewDataBinding.g(LayoutInflater.from(context), R.layout.dlg_sleep_timer, null) as SleepTimerDialogBinding
        val dialog = build(context, binding.root, true)
        val onChoice: (SleepTimerOption) -> Unit = { callback(it) }
        // A view's position in this list is the index SleepTimerOptionAction gets: 0 is off, 1 to
        // 4 are 15 to 60 minutes, and 5 is custom. Reordering the list changes which option each
        // row sends.
        val options = listOf(binding.tvTimerOff, binding.tvTimer15, binding.tvTimer30, binding.tvTimer45, binding.tvTimer60, binding.tvTimerCustom)
        options.forEachIndexed { i, view -> AppUtils.bindClickSecondary(view, SleepTimerOptionAction(onChoice, dialog, i)) }
        // Only the cancel text is tinted, and it closes without calling callback.
        tint(context, binding.btnCancel, colors)
        binding.btnCancel.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    /**
     * Another name for showSleepTimerDialog.
     */
    fun showDialog(context: Context, callback: (SleepTimerOption) -> Any?, colors: QueueEntry? = null, kind: Int = 0) =
        showSleepTimerDialog(context, callback, colors, kind)
}
