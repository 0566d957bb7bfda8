/*
 * Reports the favourite option with the state stored in binding.enabled.
 */
package queue

internal suspend fun QueueOptionsSheet.deleteOptionCoroutine() {
    val newState = binding.enabled
    selectOption(QueueOptionsSheet.FAVOURITE_OPTION, newState)
}
