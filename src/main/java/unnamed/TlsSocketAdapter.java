/*
 * Interface for adapters acting on SSLSocket: matching a socket, reporting support, reading a
 * protocol string and configuring a socket.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

public interface TlsSocketAdapter {
    boolean matchesSocket(SSLSocket socket);

    String getSelectedProtocol(SSLSocket socket) throws NoSuchMethodException;

    boolean isSupported();

    void configureTlsExtensions(SSLSocket socket, String name, List values, EchConfigProvider options) throws NoSuchMethodException;
}
