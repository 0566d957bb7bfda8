/*
 * Holds a folder row binding and its optional adapter, using the binding's root as the item view.
 */
package folders.directory.actions

import androidx.recyclerview.widget.RecyclerView
import databinding.FolderItemBinding2
import adapters.DirectoryAdapter

class DirectoryViewHolder(val adapter: DirectoryAdapter?, val binding: FolderItemBinding2) : RecyclerView.ViewHolder(binding.root) {
}
