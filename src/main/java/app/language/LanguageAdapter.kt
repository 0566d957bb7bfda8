/*
 * Shows the languages list as rows in a RecyclerView and marks the row equal to selectedLanguage
 * as activated. onBindViewHolder sets each row's language, recomputes its isSelected flag and
 * attaches a DialogClickListener with code 2 holding the holder and item. The click side reaches
 * the adapter through the holder and reports through listener.
 */
package app.language

import android.view.LayoutInflater
import android.view.ViewGroup
import app.media.DialogClickListener
import androidx.databinding.ViewDataBinding as k_2
import androidx.recyclerview.widget.RecyclerView
import databinding.LanguageItemBindingBase
import databinding.RvItemLanguageBinding
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Language

class LanguageAdapter(
    val onItemClickListener: OnItemClickListener,
    val onListChangedListener: OnListChangedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * getItemCount and binding read this list directly, so assigning a new list replaces all rows
     * at once.
     */
    var languages: List<Language> = emptyList()
    /**
     * Matched with equals during binding, and null leaves every row unselected.
     */
    var selectedLanguage: Language? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = k_2.g(inflater, R.layout.rv_item_language, parent) as LanguageItemBindingBase
        return LanguageViewHolder(this, binding)
    }

    override fun getItemCount(): Int = languages.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val vh = holder as LanguageViewHolder
        val item = languages[position]
        (vh.binding as RvItemLanguageBinding).language = item
        // The flag is recomputed on every bind, so rebinding after selectedLanguage changes clears
        // the mark on the rows that no longer match.
        item.isSelected = (item == vh.adapter.selectedLanguage)
        vh.binding.checkIcon.isActivated = item.isSelected
        vh.binding.nameView.isActivated = item.isSelected
        vh.binding.e.setOnClickListener(DialogClickListener(2, vh, item))
        vh.binding.e()
    }

    /** The listener DialogClickListener tells of a chosen row. */
    val listener: OnListChangedListener get() = onListChangedListener
}
