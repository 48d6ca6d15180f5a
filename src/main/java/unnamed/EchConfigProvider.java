package unnamed;

/**
 * Supplies the encoded Encrypted Client Hello configuration for a TLS connection.
 */
public interface EchConfigProvider {
    byte[] toByteArray();
}
