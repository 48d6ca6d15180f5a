package unnamed;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLSocket;

/** Hands out the Bouncy Castle TLS adapter for sockets made by Bouncy Castle's JSSE provider. */
public final class BouncyCastleSocketAdapterFactory implements SocketAdapterFactory {
    @Override
    public boolean matchesSocket(SSLSocket socket) {
        return BouncyCastleAlpnSupport.bouncyCastleAvailable && socket instanceof BCSSLSocket;
    }

    @Override
    public TlsSocketAdapter buildAdapter(SSLSocket socket) {
        return new BouncyCastleAlpnSupport();
    }
}
