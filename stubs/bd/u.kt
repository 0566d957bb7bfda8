// Stand-in for bd.u, the shrunk name of OkHttp's Handshake: a() = peerCertificates.
package bd

import java.security.cert.Certificate

class u(private val peerCertificates: List<Certificate>) {
    fun a(): List<Certificate> = peerCertificates
}
