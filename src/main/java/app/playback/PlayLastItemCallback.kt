/*
 * A stateless result callback that ignores both arguments and returns Unit.
 */
package app.playback

/** Result callback of the widget's "playLastItem" command: the result is not used. */
object PlayLastItemCallback : (Any?, Any?) -> Any? {
    override fun invoke(code: Any?, bundle: Any?): Any? = Unit
}
