/*
 * Exposes kotlinx's internal printQuoted as a Java static; the suppression at the top lets it
 * compile.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package encoding

import kotlinx.serialization.json.internal.printQuoted

/** kotlinx.serialization.json's quoting of a string as a JSON string literal. */
object QuotedStrings {
    @JvmStatic
    fun appendQuoted(builder: StringBuilder, value: String) = builder.printQuoted(value)
}
