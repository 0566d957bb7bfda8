/*
 * For kinds 0 to 2, runs onComplete and returns Unit. For any other kind, returns onComplete's
 * result as a list, or an empty list on SSLPeerUnverifiedException.
 */
package app.media

import javax.net.ssl.SSLPeerUnverifiedException

internal class SafeCallbackAction(
    private val kind: Int,
    private val onComplete: () -> Any?
) : () -> Any? {

    override fun invoke(): Any? {
        when (this.kind) {

            0 -> {
                this.onComplete.invoke()
                return Unit
            }
            1 -> {
                this.onComplete.invoke()
                return Unit
            }
            2 -> {
                this.onComplete.invoke()
                return Unit
            }
            else
            -> {
                try {
                    // A result that is not a List throws, and that exception is not caught.
                    return this.onComplete.invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    return emptyList<Any>()
                }
            }
        }
    }
}
