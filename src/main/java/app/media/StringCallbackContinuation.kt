package app.media

import kotlinx.coroutines.CoroutineScope

// Coroutine block that hands the value to the callback, if one is set
fun stringCallbackBlock(callback: ((String) -> Unit)?, value: String): suspend CoroutineScope.() -> Unit = {
    callback?.invoke(value)
}
