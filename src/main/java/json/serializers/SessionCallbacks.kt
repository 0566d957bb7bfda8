/*
 * EMPTY is simply null, so callers must null-check before invoking.
 */
package json.serializers

/** "No action" for an ActionCallback whose kind needs none (RemoveHistoryEntry). */
object SessionCallbacks {
    @JvmField
    val EMPTY: (() -> Unit)? = null
}
