/*
 * A single read-only property; each implementer decides which Context it exposes.
 */
package common

import android.content.Context

/** Anything that holds a context (r0_2 kind 9 loads the placeholder bitmap through it). */
interface ContextHolder {
    val context: Context
}
