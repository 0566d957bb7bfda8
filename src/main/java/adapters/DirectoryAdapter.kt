/*
 * Shows a list of File rows, all from the one rv_item_directories layout. The binder fills each
 * row and receives the binding, the file and its position; MediaDiffCallback decides which rows
 * changed.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binders.ItemBinder
import app.ui.binders.MediaDiffCallback
import databinding.FolderItemBinding2
import folders.directory.actions.DirectoryViewHolder
import musicplayer.mp3player.musicapps.music.audioplayer.R
import java.io.File

/**
 * Rows of the directories screen: folders and audio files, bound by [binder] (ItemBinder type 3)
 * and compared by path (MediaDiffCallback kind 3). There is one row type, [viewType].
 */
class DirectoryAdapter(private val binder: ItemBinder, val viewType: Int) :
    ListAdapter<File, DirectoryViewHolder>(
        @Suppress("UNCHECKED_CAST") (MediaDiffCallback(3) as DiffUtil.ItemCallback<File>)
    ) {

    /**
     * The viewType argument is not read: one layout serves every row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DirectoryViewHolder {
        // The !! turns a null inflate result into an immediate NullPointerException.
        val binding = DataBindingUtil.inflate<FolderItemBinding2>(
            LayoutInflater.from(parent.context), R.layout.rv_item_directories, parent, false
        )!!
        // The holder is given this adapter along with its binding.
        return DirectoryViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: DirectoryViewHolder, position: Int) {
        // Binding is skipped for NO_POSITION; any other position reads the current list through
        // getItem.
        if (position != RecyclerView.NO_POSITION) binder(holder.binding, getItem(position), position)
    }
}
