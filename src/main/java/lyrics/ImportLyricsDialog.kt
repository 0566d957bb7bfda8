/*
 * A lyrics text dialog used both to import clipboard text and to edit existing lyrics. Callers set
 * lyrics, listener and the type before showing it. onViewCreated then fills the field and labels
 * and binds both buttons to DialogActionLambda. onDismiss clears the LyricsImporter's songTitle so
 * the clipboard watcher can offer the same text again.
 */
package lyrics

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.applovin.impl.adview.s_2

import app.media.AppUtils
import app.ui.listeners.InputTextWatcher

import databinding.InputDialogBaseBinding

import dialogs.BaseDialogFragment

import musicplayer.mp3player.musicapps.music.audioplayer.R

import nt.test.musicplayerx.ui.lyrics.import_.LyricsImporter

class ImportLyricsDialog : BaseDialogFragment() {

    lateinit var mContext: Context
    lateinit var binding: InputDialogBaseBinding
    var lyrics: String? = null
    /**
     * Both DialogActionLambda and onDismiss cast this to SearchQueryListener, so another
     * ActionListener implementation would throw a ClassCastException there.
     */
    var listener: ActionListener? = null

    private var dialogType: String = "dialogTypeImportLyrics"

    /**
     * Only the two known strings are accepted, and anything else throws IllegalArgumentException.
     * The call only affects the labels if it comes before onViewCreated.
     */
    fun setDialogType(type: String) {
        if (type == "dialogTypeImportLyrics" || type == "dialogTypeEditLyrics")
            dialogType = type
        else throw IllegalArgumentException("Not a valid type")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.lbs_import_lyrics, container, false)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        val importListener = listener
        if (importListener != null) {
            val sqListener: SearchQueryListener = importListener as SearchQueryListener
            // Only an importer-owned listener (kind 0) has state to reset. For a viewer, dismissal
            // leaves nothing behind.
            when (sqListener.kind) {
                0 -> {
                    val sq: LyricsImporter = sqListener.owner as LyricsImporter
                    sq.songTitle = null
                }
                else -> {}
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = InputDialogBaseBinding.bind(view)

        binding.actionText = lyrics

        // Any type other than the import one gets the edit labels. Since setDialogType rejects
        // other values, that means only the edit type.
        if (dialogType == "dialogTypeImportLyrics") {
            binding.actionView.text = this.getString(R.string.import_lyrics)
            binding.tvAction.text = this.getString(R.string.import_)
        }
        else {
            binding.actionView.text = this.getString(R.string.edit_lyrics)
            binding.tvAction.text = this.getString(R.string.done)
        }

        // AppUtils.textInputFilter is placed first, and the field's existing filters are spread
        // after it so none of them are lost.
        binding.etLyrics.filters = arrayOf(
            AppUtils.textInputFilter, *binding.etLyrics.filters
        )

        binding.etLyrics.addTextChangedListener(
            InputTextWatcher(
                this, 2
            )
        )

        binding.etLyrics.setOnTouchListener(s_2(1))

        // Kind 0 only dismisses. Kind 1 on the action button validates the text and submits it.
        AppUtils.bindClickSecondary(binding.ivClose, DialogActionLambda(this, 0))

        AppUtils.bindClickSecondary(binding.tvAction, DialogActionLambda(this, 1))
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
