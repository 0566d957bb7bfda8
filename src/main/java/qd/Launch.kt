/*
 * Two launch overloads: a SuspendTask runs its run() in a new coroutine with the given context,
 * and any other block goes to CoroutineLauncher.launch with kind 2. Kotlin picks the SuspendTask
 * overload only when the argument's static type is SuspendTask.
 */
package qd

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch as launchBlock

/** A screen task whose work is one suspend run(). */
interface SuspendTask {
    suspend fun run()
}

/** launch for a SuspendTask (the now-playing screen's editor-result and add-to-playlist tasks). */
fun CoroutineScope.launch(context: CoroutineContext, block: SuspendTask): Job =
    launchBlock(context) { block.run() }

/** kotlinx.coroutines launch under the import NowPlayingActivity uses; [block] is a suspend lambda object. */
fun CoroutineScope.launch(context: CoroutineContext, block: Any): Job =
    coroutines.CoroutineLauncher.launch(this, context, block, 2)
