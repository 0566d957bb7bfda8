/*
 * Maps adapter positions to stable item ids and back for RecyclerView selection. Type 0 comes from
 * the IndexFastScrollRecyclerView constructor and type 1 from the plain one, yet every when takes
 * the same path for both.
 */
package selection.tasks

import androidx.recyclerview.widget.RecyclerView
import nt.test.fastscroll.fastscroller.IndexFastScrollRecyclerView
import androidx.recyclerview.selection.ItemKeyProvider

 class RecyclerItemKeyProvider private constructor(private val type: Int, private val recyclerView: RecyclerView): ItemKeyProvider<Long>(SCOPE_MAPPED) {

    constructor(rv: RecyclerView): this(1, rv)

    constructor(rv: IndexFastScrollRecyclerView): this(0, rv)

    override fun getKey(position: Int): Long? {
        return when (type) {
            0 -> keyAt(position)
            else -> keyAt(position)
        }
    }

    override fun getPosition(key: Long): Int {
        return when (type) {
            0 -> positionOf(key)
            else -> positionOf(key)
        }
    }

    fun keyAt(position: Int): Long? {
        return when (type) {
            // The result is null only while no adapter is attached; otherwise it is whatever
            // getItemId returns, so keys identify rows only if the adapter supplies stable ids.
            0 -> { recyclerView.adapter?.getItemId(position) }
            else -> { recyclerView.adapter?.getItemId(position) }
        }
    }

    fun positionOf(key: Long): Int {
        return when (type) {
            // findViewHolderForItemId finds only attached view holders, so a key whose row is off
            // screen maps to -1.
            0 -> { recyclerView.findViewHolderForItemId(key)?.layoutPosition ?: -1 }
            else -> { recyclerView.findViewHolderForItemId(key)?.layoutPosition ?: -1 }
        }
    } }
