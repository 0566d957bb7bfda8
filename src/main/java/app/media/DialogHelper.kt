package app.media

import android.app.AlertDialog
import android.content.Context
import android.text.format.DateFormat
import android.text.format.Formatter
import android.view.LayoutInflater
import app.base.BaseMediaActivity
import databinding.DlgVolumeBinding
import databinding.InfoBinding
import databinding.RenameDialogBinding
import databinding.SleepTimerDialogBinding
import databinding.SongInfoBindingImpl
import java.util.Date
import kotlin.jvm.internal.Ref
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media

/** The app's dialogs. */
object DialogHelper {

    /**
     * Music volume dialog (dlg_volume): the bar starts at [volume] of [maxVolume]; each user change
     * and each mute/unmute tap on the icon is passed to [callback]. While it is open, outside
     * volume changes move the bar; cancelling it stops that.
     */
    fun show(activity: BaseMediaActivity, volume: Int, maxVolume: Int, callback: (Int) -> Unit) {
        val binding = DlgVolumeBinding(LayoutInflater.from(activity).inflate(R.layout.dlg_volume, null, false))
        val savedVolume = Ref.IntRef().apply { element = volume }
        binding.volumeSeekBar.max = maxVolume
        binding.volumeSeekBar.setOnSeekBarChangeListener(VolumeSeekBarListener(binding, activity, savedVolume, callback))
        binding.volumeSeekBar.progress = volume
        AppUtils.bindClickSecondary(binding.volumeIcon, MuteToggleAction(binding, savedVolume, maxVolume, callback))
        activity.registerSettingsObserver { binding.volumeSeekBar.progress = it }
        val dialog = AlertDialog.Builder(activity).setView(binding.root).create()
        dialog.setOnCancelListener(VolumeDialogCancelListener(activity))
        dialog.show()
    }

    fun showVolumeDialog(activity: BaseMediaActivity, volume: Int, maxVolume: Int, callback: (Int) -> Unit) =
        show(activity, volume, maxVolume, callback)

    /** Sleep timer options (dlg_sleep_timer): off, 15, 30, 45, 60 minutes or custom. */
    fun showSleepTimerDialog(context: Context, callback: (SleepTimerOption) -> Unit) {
        val binding = SleepTimerDialogBinding(LayoutInflater.from(context).inflate(R.layout.dlg_sleep_timer, null, false))
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        AppUtils.bindClickSecondary(binding.tvTimerOff, SleepTimerOptionAction(callback, dialog, 0))
        AppUtils.bindClickSecondary(binding.tvTimer15, SleepTimerOptionAction(callback, dialog, 1))
        AppUtils.bindClickSecondary(binding.tvTimer30, SleepTimerOptionAction(callback, dialog, 2))
        AppUtils.bindClickSecondary(binding.tvTimer45, SleepTimerOptionAction(callback, dialog, 3))
        AppUtils.bindClickSecondary(binding.tvTimer60, SleepTimerOptionAction(callback, dialog, 4))
        AppUtils.bindClickSecondary(binding.tvTimerCustom, SleepTimerOptionAction(callback, dialog, 5))
        AppUtils.bindClickSecondary(binding.btnCancel) { dialog.dismiss() }
        dialog.show()
    }

    /** Properties of a song or video (dlg_details). */
    fun showMediaDetails(context: Context, media: Media, okRes: Int, cancelRes: Int) {
        val binding = SongInfoBindingImpl(LayoutInflater.from(context).inflate(R.layout.dlg_details, null, false))
        binding.titleValue = media.title
        binding.setAlbumValue(media.album)
        binding.setArtistValue(media.artist)
        binding.setFolderValue(media.folder)
        binding.setDurationValue(AppUtils.formatDuration(media.duration ?: 0L, context))
        binding.setSizeValue(Formatter.formatFileSize(context, media.size ?: 0L))
        binding.setYearValue(media.year)
        binding.setDateValue(DateFormat.getDateFormat(context).format(Date((media.dateModified ?: 0L) * 1000L)))
        binding.setFileNameValue(media.path?.substringAfterLast('/'))
        binding.setLocationValue(media.path)
        binding.invalidateAll()
        AlertDialog.Builder(context).setView(binding.root)
            .setPositiveButton(okRes, null)
            .create().show()
    }

    fun showMediaDetailsDialog(context: Context, media: Media, okRes: Int, cancelRes: Int, colors: Any?) =
        showMediaDetails(context, media, okRes, cancelRes)

    fun showDetailsDialog(context: Context, media: Media, okRes: Int, cancelRes: Int, colors: Any?) =
        showMediaDetails(context, media, okRes, cancelRes)

    /**
     * Question with two answers (dlg_general): [positiveLambda] runs on the positive answer,
     * [negativeLambda] on the negative one; the dialog closes on either.
     */
    fun showConfirmDialog(
        context: Context, titleRes: Int, messageRes: Int, positiveRes: Int, negativeRes: Int,
        cancelable: Boolean, positiveLambda: (() -> Any)?, negativeLambda: (() -> Any)? = null,
    ) {
        val binding = InfoBinding(LayoutInflater.from(context).inflate(R.layout.dlg_general, null, false))
        binding.setTitle(context.getString(titleRes))
        binding.setSubtitle(context.getString(messageRes))
        binding.setPath(context.getString(positiveRes))
        binding.mExtraText = context.getString(negativeRes)
        binding.invalidateAll()
        val dialog = AlertDialog.Builder(context).setView(binding.root).setCancelable(cancelable).create()
        AppUtils.bindClickSecondary(binding.valueView) {
            positiveLambda?.invoke()
            dialog.dismiss()
        }
        AppUtils.bindClickSecondary(binding.extraView) {
            negativeLambda?.invoke()
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Text input (dlg_edittext): the positive button passes the text and a dismiss function to
     * [callback]; a true result closes the dialog.
     */
    fun showInputDialog(
        context: Context, title: String, initialText: String, hint: String, positiveLabel: String,
        negativeLabel: String, selectAllOnFocus: Boolean, callback: (Any?, Any?) -> Any,
    ) {
        val binding = RenameDialogBinding(LayoutInflater.from(context).inflate(R.layout.dlg_edittext, null, false))
        binding.titleLabel.text = title
        binding.setInputText(initialText)
        binding.setInputHint(hint)
        binding.setPrimaryLabel(positiveLabel)
        binding.setSecondaryLabel(negativeLabel)
        binding.executePendingBindings()
        binding.inputEditText.setSelectAllOnFocus(selectAllOnFocus)
        val dialog = AlertDialog.Builder(context).setView(binding.root).create()
        val dismiss: () -> Unit = { dialog.dismiss() }
        AppUtils.bindClickSecondary(binding.primaryButton) {
            if (callback(binding.inputEditText.text.toString().trim(), dismiss) == true) dialog.dismiss()
        }
        AppUtils.bindClickSecondary(binding.secondaryButton) { dialog.dismiss() }
        dialog.show()
    }
}
