/*
 * A dialog link wrapped as a no-argument function.
 */
package app.media

/**
 * A link or icon in a dialog (kind 0 privacy policy, 1 terms, 2 close): runs its action.
 */
class LinkClick(private val kind: Int, private val action: () -> Any?) : () -> Unit {
    /**
     * Every kind runs the same way: only action.
     */
    override fun invoke() {
        action.invoke()
    }
}
