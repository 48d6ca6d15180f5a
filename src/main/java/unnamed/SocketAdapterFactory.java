/*
 * Matches SSL sockets and builds adapters for them; building may throw NoSuchMethodException.
 */
package unnamed;

import javax.net.ssl.SSLSocket;

public interface SocketAdapterFactory
{
    boolean matchesSocket(final SSLSocket p0);
    
    TlsSocketAdapter buildAdapter(final SSLSocket p0) throws NoSuchMethodException;
}
