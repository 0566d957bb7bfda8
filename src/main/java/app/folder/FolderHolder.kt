/*
 * Holds one row of the folder list and records which binding built it in kind: 1 for a folder
 * item, 0 for a header. It also keeps the adapter as listener.
 */
package app.folder

import androidx.databinding.ViewDataBinding
import databinding.FolderItemBinding3
import databinding.HeaderItemBaseBinding
import app.ui.binders.DetailsAdapter

class FolderHolder : BaseFolderHolder {
    val kind: Int
    val listener: DetailsAdapter
    val binding: ViewDataBinding

    constructor(listener: DetailsAdapter, binding: FolderItemBinding3) : super(binding) {
        kind = 1
        this.listener = listener
        this.binding = binding
    }

    constructor(listener: DetailsAdapter, binding: HeaderItemBaseBinding) : super(binding) {
        kind = 0
        this.listener = listener
        this.binding = binding
    }
}
