package unnamed;

import java.util.List;

/**
 * Reduces the certificates a server presents to a chain that ends in a trusted root.
 */
public abstract class CertificateChainFilter {
    public abstract List cleanCertificateChain(String hostname, List chain);
}
