package qd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.CoroutineContext

/** kotlinx.coroutines launch under the import NowPlayingActivity uses; [block] is a suspend lambda object. */
fun CoroutineScope.launch(context: CoroutineContext, block: Any): Job =
    coroutines.CoroutineLauncher.launch(this, context, block, 2)
