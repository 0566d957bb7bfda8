// Stand-in for androidx.recyclerview.selection (recyclerview-selection is not served): the members
// the selection screens call. The tracker keeps the selected keys, tells its observers and rebinds
// the changed rows; there is no gesture selection (the screens select through their own clicks).
package androidx.recyclerview.selection

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

abstract class ItemKeyProvider<K>(scope: Int) {
    abstract fun getKey(position: Int): K?
    abstract fun getPosition(key: K): Int

    companion object {
        const val SCOPE_MAPPED = 0
        const val SCOPE_CACHED = 1
    }
}

abstract class ItemDetailsLookup<K> {
    abstract class ItemDetails<K> {
        abstract fun getPosition(): Int
        abstract fun getSelectionKey(): K?
    }

    abstract fun getItemDetails(e: MotionEvent): ItemDetails<K>?
}

class StorageStrategy<K> private constructor() {
    companion object {
        @JvmStatic
        fun createLongStorage(): StorageStrategy<Long> = StorageStrategy()
    }
}

object SelectionPredicates {
    @JvmStatic
    fun <K> createSelectAnything(): SelectionTracker.SelectionPredicate<K> =
        object : SelectionTracker.SelectionPredicate<K>() {
            override fun canSetStateForKey(key: K, nextState: Boolean) = true
            override fun canSetStateAtPosition(position: Int, nextState: Boolean) = true
            override fun canSelectMultiple() = true
        }
}

/** The selected keys, in selection order. */
class Selection<K> internal constructor(internal val keys: LinkedHashSet<K>) : Iterable<K> {
    fun size(): Int = keys.size
    fun contains(key: K): Boolean = keys.contains(key)
    fun isEmpty(): Boolean = keys.isEmpty()
    override fun iterator(): Iterator<K> = keys.toList().iterator()
}

abstract class SelectionTracker<K> {

    abstract class SelectionObserver<K> {
        open fun onItemStateChanged(key: K, selected: Boolean) {}
        open fun onSelectionChanged() {}
    }

    abstract class SelectionPredicate<K> {
        abstract fun canSetStateForKey(key: K, nextState: Boolean): Boolean
        abstract fun canSetStateAtPosition(position: Int, nextState: Boolean): Boolean
        abstract fun canSelectMultiple(): Boolean
    }

    abstract fun addObserver(observer: SelectionObserver<K>)
    abstract fun hasSelection(): Boolean
    abstract val selection: Selection<K>
    abstract fun isSelected(key: K?): Boolean
    abstract fun select(key: K): Boolean
    abstract fun deselect(key: K): Boolean
    abstract fun setItemsSelected(keys: Iterable<K>, selected: Boolean): Boolean
    abstract fun clearSelection(): Boolean

    class Builder<K>(
        private val selectionId: String,
        private val recyclerView: RecyclerView,
        private val keyProvider: ItemKeyProvider<K>,
        private val detailsLookup: ItemDetailsLookup<K>,
        private val storage: StorageStrategy<K>
    ) {
        private var predicate: SelectionPredicate<K> = SelectionPredicates.createSelectAnything()

        fun withSelectionPredicate(predicate: SelectionPredicate<K>): Builder<K> {
            this.predicate = predicate
            return this
        }

        /**
         * selectionId, detailsLookup and storage go unused, so nothing saves or restores the
         * selection by id as the library's tracker does.
         */
        fun build(): SelectionTracker<K> = DefaultTracker(recyclerView, keyProvider, predicate)
    }

    private class DefaultTracker<K>(
        private val recyclerView: RecyclerView,
        private val keyProvider: ItemKeyProvider<K>,
        private val predicate: SelectionPredicate<K>
    ) : SelectionTracker<K>() {
        private val selected = LinkedHashSet<K>()
        private val observers = ArrayList<SelectionObserver<K>>()

        override fun addObserver(observer: SelectionObserver<K>) {
            observers.add(observer)
        }

        override fun hasSelection() = selected.isNotEmpty()

        /**
         * Gives a copy, so later changes don't show in it, unlike the library's live selection.
         */
        override val selection: Selection<K> get() = Selection(LinkedHashSet(selected))

        override fun isSelected(key: K?) = key != null && selected.contains(key)

        /**
         * canSelectMultiple is never read here, so selecting a second key keeps the first. The
         * library clears the earlier selection when it is false.
         */
        override fun select(key: K): Boolean = change(key, true).also { if (it) notifyChanged() }

        override fun deselect(key: K): Boolean = change(key, false).also { if (it) notifyChanged() }

        override fun setItemsSelected(keys: Iterable<K>, selected: Boolean): Boolean {
            var changed = false
            for (key in keys) changed = change(key, selected) or changed
            if (changed) notifyChanged()
            return changed
        }

        override fun clearSelection(): Boolean = setItemsSelected(ArrayList(selected), false)

        // Updates one key, tells the observers and rebinds its row.
        private fun change(key: K, select: Boolean): Boolean {
            if (!predicate.canSetStateForKey(key, select)) return false
            val changed = if (select) selected.add(key) else selected.remove(key)
            if (changed) {
                observers.forEach { it.onItemStateChanged(key, select) }
                val position = keyProvider.getPosition(key)
                // Rebinds without the selection-change payload the library passes, so the row is
                // rebound in full.
                if (position != RecyclerView.NO_POSITION) recyclerView.adapter?.notifyItemChanged(position)
            }
            return changed
        }

        private fun notifyChanged() = observers.forEach { it.onSelectionChanged() }
    }
}
