/*
 * b is read once from Dispatchers.IO, when b0_2 is first loaded.
 */
package ka

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** kotlinx.coroutines' Dispatchers under its short name: b = IO. */
object b0_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO
}
