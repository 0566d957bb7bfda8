package hiddenfolders

import androidx.recyclerview.widget.RecyclerView
import app.ui.binders.DetailsAdapter
import databinding.FolderItemBaseBinding

/** Row of the hidden-folders list; its item view is the binding's root. */
class HiddenFolderViewHolder(
    val adapter: DetailsAdapter,
    val binding: FolderItemBaseBinding
) : RecyclerView.ViewHolder(binding.root)
