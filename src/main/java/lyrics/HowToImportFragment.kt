/*
 * Shows a dialog that explains how to import lyrics, with an OK button that dismisses it. The
 * explanatory string is loaded and four phrases inside it are set in bold with StyleSpans before
 * the text is put in place. The phrases come from separate string resources.
 */
package lyrics

import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import databinding.ImportLyricsBindingBase

import dialogs.BaseDialogFragment

import musicplayer.mp3player.musicapps.music.audioplayer.R

class HowToImportFragment : BaseDialogFragment() {

    /**
     * Assigned in onAttach and not read in this class. Reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mContext: Context
    lateinit var binding: ImportLyricsBindingBase

    override fun onAttach(context: Context) {
        super.onAttach(context)

        this.mContext = context
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.lbs_how_to_import, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = ImportLyricsBindingBase.bind(view)

        binding.okButtonText.setOnClickListener {
            dismissAllowingStateLoss()
        }

        val desc: String = this.getString(R.string.how_to_import_lyrics_desc)
        val boldTexts = arrayOf(
            this.getString(R.string.bold_select),
            this.getString(R.string.bold_copy),
            this.getString(R.string.bold_wait),
            this.getString(R.string.bold_load)
        )
        val boldSpannable = SpannableString(desc)

        for (word in boldTexts) {
            // indexOf finds only the first occurrence, so a phrase that appears twice is bold only
            // the first time.
            val beginIndex: Int = desc.indexOf(word)
            val endIndex: Int = beginIndex + word.length
            // This check leaves a phrase plain in three cases: it is missing (index -1), it starts
            // the text (index 0), or it ends exactly at the end. For example, with a 40-character
            // description and a 4-character phrase at index 36, endIndex is 40, which is not less
            // than 40, so no span is set.
            if (beginIndex > 0 && endIndex < boldSpannable.length) {
                boldSpannable.setSpan(
                    StyleSpan(Typeface.BOLD), beginIndex, endIndex,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }

        binding.importDesc.text = boldSpannable
    }

    companion object {
        const val DEFAULT_TYPE: Int = 0
    }
}
