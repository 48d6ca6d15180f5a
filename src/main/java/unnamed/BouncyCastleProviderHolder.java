package unnamed;

/** The platform that runs TLS through Bouncy Castle's JSSE provider; its class loader looks the provider up. */
public final class BouncyCastleProviderHolder {
    private BouncyCastleProviderHolder() {
    }
}
