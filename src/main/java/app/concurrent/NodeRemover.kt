package app.concurrent

import lockfree.LinkedNode
import lockfree.NodeAddOperation
import marker.Marker

/**
 * Links [owner] after a predecessor only while the state of [segment] is still [token];
 * otherwise preparation fails and nothing is linked.
 */
class NodeRemover(
    @JvmField val owner: LinkedNode,
    @JvmField val segment: StateHolder,
    @JvmField val token: Any?
) : NodeAddOperation<LinkedNode>() {

    @JvmField
    var next: LinkedNode? = null

    override fun tryPrepare(pred: LinkedNode): Marker? {
        // Preparation succeeds (null) only when the segment's state is still the same object as
        // token; identity, not equality, is compared.
        return if (segment.currentState() === token) null else com.bumptech.glide.d_2.C
    }

    override fun complete(pred: LinkedNode, prepareResult: Any?) {
        // On failed preparation the predecessor is relinked to next instead of owner; with next
        // unset nothing is done.
        val state = if (prepareResult == null) owner else next ?: return
        val nextUpdater = LinkedNode.nextUpdater
        var updated = false
        // Retry while the predecessor still points at this operation.
        do {
            if (nextUpdater.compareAndSet(pred, this, state)) {
                updated = true
                break
            }
        } while (nextUpdater.get(pred) === this)
        if (updated && prepareResult == null) {
            // Only a successful link of owner finishes the add; a lost CAS leaves owner unlinked.
            owner.completeAdd(next!!)
        }
    }
}
