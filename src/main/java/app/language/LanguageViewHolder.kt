/*
 * Holds one row's binding together with its adapter, so click handling can reach the adapter's
 * selection state and listener.
 */
package app.language

import androidx.recyclerview.widget.RecyclerView
import databinding.LanguageItemBindingBase

class LanguageViewHolder(
    val adapter: LanguageAdapter,
    val binding: LanguageItemBindingBase
) : RecyclerView.ViewHolder(binding.e) {

    companion object {
        const val TYPE_ITEM: Int = 0
    }

}
