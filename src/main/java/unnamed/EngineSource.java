package unnamed;

import java.security.Provider;

/**
 * Makes a crypto engine (such as a Cipher) for a transformation, from the given provider or the default ones.
 */
public interface EngineSource {
    Object getInstance(String transformation, Provider provider) throws java.security.GeneralSecurityException;
}
