/*
 * Function object whose job is chosen by colorPairIndex, with source, filter and rippleRingCount
 * cast differently for each. Index 0 submits the rename text as EditorActionHandler does, index 1
 * returns an X509Certificate list, and any other index returns what source's b gives for a list
 * and string.
 */
package app.media

import android.app.AlertDialog
import databinding.RenameDialogBaseBinding
import java.security.cert.Certificate
import java.security.cert.X509Certificate

internal class MultiActionLambda(
    private val colorPairIndex: Int,
    private val source: Any,
    private val filter: Any,
    private val rippleRingCount: Any,
) : () -> Any? {
    // Cleans the chain when a cleaner is set, otherwise uses the given chain as is.
    private fun buildCertificateList(): List<X509Certificate> {
        val lazyUtils = (source as bd.m_2).b
        var resolved = (if (lazyUtils == null) null else lazyUtils.v((this.filter as List<Certificate>), this.rippleRingCount as String))
        // A null result from v also falls back to filter. Each element must be an X509Certificate,
        // or the cast in forEach throws ClassCastException.
        if (resolved == null) {
            resolved = (this.filter as List<Certificate>)
        }
        val list = mutableListOf<X509Certificate>()
        (resolved as Iterable<*>).forEach { cert -> list.add(cert as X509Certificate) }

        return list
    }


    override fun invoke(): Any? {
        when (this.colorPairIndex) {
            0 -> {
                val text =
                    (this.source as RenameDialogBaseBinding).inputEditText.text?.trim()
                        .toString()
                val alertDialog = this.rippleRingCount as AlertDialog
                if ((this.filter as (String, () -> Unit) -> Boolean).invoke(text) { alertDialog.dismiss() }) {
                    alertDialog.dismiss()
                    return Unit
                } else return Unit
            }

            1 -> {
                return buildCertificateList()
            }

            else -> {
                // Unlike buildCertificateList, there is no fallback here: a null b throws
                // NullPointerException.
                val lazyUtils = (this.source as bd.m_2).b!!

                val list = (this.filter as bd.u).a()
                val str = (this.rippleRingCount as bd.a_2).i.d
                return lazyUtils.v(list, str)
            }
        }
    }
}
