/*
 * Builds asynchronous Handlers, whose messages are not held back by synchronization barriers, and
 * keeps one for the main looper wrapped in a MainHandlerDispatcher.
 */
package app.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Any exception while building the handler or dispatcher leaves this null instead of failing
     * the object's initialization.
     */
    val mainDispatcher: MainHandlerDispatcher? = runCatching {
        MainHandlerDispatcher(createHandler(Looper.getMainLooper()))
    }.getOrNull()

    fun createHandler(looper: Looper): Handler {
        return when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.P -> {
                // createAsync is static, hence the null receiver; this path is taken only on API
                // level P and above.
                Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            }
            else -> {
                // Hidden constructor that creates an async handler; plain handler when it is missing
                val constructor = try {
                    Handler::class.java.getDeclaredConstructor(
                        Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
                    )
                } catch (e: NoSuchMethodException) {
                    return Handler(looper)
                }
                // Arguments are the looper, no callback, and true for async.
                constructor.newInstance(looper, null, true)
            }
        }
    }
}
