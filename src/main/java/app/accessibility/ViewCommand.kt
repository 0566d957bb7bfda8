/*
 * Single-method contract: implementers run a command on a view and return a Boolean result.
 */
package app.accessibility

/** Accessibility command run on a view (AccessibilityViewCommand without arguments). */
interface ViewCommand {
    fun perform(view: android.view.View): Boolean
}
