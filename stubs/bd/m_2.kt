// Stand-in for bd.m_2, the shrunk name of OkHttp's CertificatePinner (OkHttp's shrunk copy is not
// served): only the certificate chain cleaner (b) that MultiActionLambda's pinning branches read.
package bd

import java.security.cert.Certificate

class m_2(@JvmField val b: ChainCleaner?) {
    /** CertificateChainCleaner: v(chain, hostname) = clean. */
    fun interface ChainCleaner {
        fun v(chain: List<Certificate>, hostname: String): List<Certificate>
    }
}
