package connection

/** A TLS connection: its socket (r0_2 kind 14 reads the peer certificates of its handshake). */
typealias TlsConnection = javax.net.ssl.SSLSocket
