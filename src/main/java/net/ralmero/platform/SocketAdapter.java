/*
 * Per-socket TLS hooks: match and support checks, hostname and protocol setup, and
 * selected-protocol lookup.
 */
package net.ralmero.platform;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface SocketAdapter {
    boolean matchesSocket(SSLSocket sslSocket);

    boolean isSupported();

    String getSelectedProtocol(SSLSocket sslSocket);

    void configureTls(SSLSocket sslSocket, String hostname, List protocols);
}
