/*
 * Gives every folder-list row holder one base type built from a data-binding's root view.
 */
package app.folder

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseFolderHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)
