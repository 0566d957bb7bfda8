/*
 * Passes the stored text to callback when complete runs; a null callback does nothing.
 */
package app.media

internal class TextCallbackContinuation(
    private val callback: ((String) -> Unit)?,
    private val text: String
) {
    fun complete() {
        callback?.invoke(this.text)
    }
}
