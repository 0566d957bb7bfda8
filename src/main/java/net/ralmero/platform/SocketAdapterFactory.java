/*
 * Tests whether it handles an SSLSocket and builds its SocketAdapter.
 */
package net.ralmero.platform;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory {
    SocketAdapter createAdapter(SSLSocket sslSocket);

    boolean matchesSocket(SSLSocket sslSocket);
}
