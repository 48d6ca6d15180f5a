/*
 * Adapts TLS sockets from the Bouncy Castle JSSE provider. It reports whether that provider's
 * class can be loaded and reads the negotiated application protocol. When matchesSocket accepts a
 * socket, it writes the protocol list into that socket's parameters.
 */
package unnamed;

import java.util.List;

import javax.net.ssl.SSLSocket;

import org.bouncycastle.jsse.BCSSLParameters;
import org.bouncycastle.jsse.BCSSLSocket;

public final class BouncyCastleAlpnSupport implements TlsSocketAdapter {
    public static final BouncyCastleSocketAdapterFactory FACTORY = new BouncyCastleSocketAdapterFactory();
    /**
     * Set once during class initialization from whether the provider class loads; isSupported
     * returns it unchanged.
     */
    public static final boolean bouncyCastleAvailable;

    @Override // TlsSocketAdapter
    public final boolean matchesSocket(SSLSocket socket) {
        return false;
    }

    static {
        boolean z;
        try {
            // The false argument loads the class without initializing it, since only its presence
            // matters; a missing class sets the flag to false instead of failing this class's
            // initialization.
            Class.forName("org.bouncycastle.jsse.provider.BouncyCastleJsseProvider", false, BouncyCastleProviderHolder.class.getClassLoader());
            z = true;
        } catch (ClassNotFoundException e) {
            // 클래스가 없어도 정상적인 분기 상태
            z = false;
        }
        bouncyCastleAvailable = z;
    }

    @Override // TlsSocketAdapter
    public final String getSelectedProtocol(SSLSocket socket) {
        String applicationProtocol = ((BCSSLSocket) socket).getApplicationProtocol();
        // Null and the empty string both mean no protocol was negotiated, and both give null.
        if (applicationProtocol == null || applicationProtocol.equals("")) {
            return null;
        }
        return applicationProtocol;
    }

    @Override // TlsSocketAdapter
    public final boolean isSupported() {
        return bouncyCastleAvailable;
    }

    @Override // TlsSocketAdapter
    public final void configureTlsExtensions(SSLSocket socket, String hostname, List protocols, EchConfigProvider context) {
        if (matchesSocket(socket)) {
            BCSSLSocket bcSocket = (BCSSLSocket) socket;
            BCSSLParameters parameters = bcSocket.getParameters();
            PlatformHolder companion = PlatformHolder.INSTANCE;
            List protocolNames = AlpnUtils.protocolNames(protocols);
            // AlpnUtils first turns protocols into plain names, which are copied into the String[]
            // that setApplicationProtocols takes; the edited parameters are then written back with
            // setParameters.
            parameters.setApplicationProtocols((String[]) protocolNames.toArray(new String[protocolNames.size()]));
            bcSocket.setParameters(parameters);
        }
    }
}
