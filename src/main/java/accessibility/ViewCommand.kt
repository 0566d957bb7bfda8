/*
 * One-method contract: implementers act on a view and return a Boolean result.
 */
package accessibility

/** Material SwipeDismissBehavior's accessibility dismiss command (TypedHolder kind 15). */
interface ViewCommand {
    fun dismissView(view: android.view.View): Boolean
}
