package queue

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.base.QueueEventListener
import app.ui.binders.MediaDiffCallback
import databinding.SongItemBinding2
import musicplayer.mp3player.musicapps.music.audioplayer.R
import nt.test.musicplayerx.data.Media

class QueueAdapter(
    val onDataBind: QueueItemBindLambda,
    val onDragUpdate: QueueEventListener
)
    : ListAdapter<Media, QueueItemViewHolder>(@Suppress("UNCHECKED_CAST") (MediaDiffCallback(14) as DiffUtil.ItemCallback<Media>)) {

    /**
     * Stays null until assigned from outside, and is handed to every bind call as it stands.
     */
    var touchHelper: ItemTouchHelper? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QueueItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding  = DataBindingUtil.inflate<SongItemBinding2>(inflater, R.layout.rv_item_queue, parent, false)!!
        return QueueItemViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: QueueItemViewHolder, position: Int) {
        // Skips binding when the holder has no valid position.
        if (position == RecyclerView.NO_POSITION) return
        val item = getItem(position)
        // Binding goes through onDataBind with the holder's adapter touch helper, so every row
        // shares one helper.
        holder.adapter.onDataBind(holder.binding, item, holder.adapter.touchHelper, holder, position)
    }

    /**
     * Item ids come from mediaId, so rows with the same mediaId share an id.
     */
    override fun getItemId(position: Int): Long {
        return (currentList[position] as Media).mediaId
    }

    /** Position of [media] in the shown queue, -1 when it is not there. */
    fun positionOf(media: Media): Int = currentList.indexOfFirst { it.mediaId == media.mediaId }

    /** A drag step: the dragged row moves in the shown list, so on release it sits at the target. */
    fun moveRow(fromPosition: Int, toPosition: Int) {
        val list = currentList.toMutableList()
        list.add(toPosition, list.removeAt(fromPosition))
        submitList(list)
    }

    /**
     * A finished drag (the rows were moved during it): the move is reported to [onDragUpdate],
     * which sends it to the service.
     */
    fun onItemMoved(fromPosition: Int, toPosition: Int) {
        onDragUpdate(fromPosition, toPosition)
    }
}
