package unnamed;

import java.security.Provider;

/** Gets a KeyAgreement for an algorithm, from the given provider or, for null, the first that has it. */
public interface KeyAgreementFactory {
    Object getKeyAgreement(String algorithm, Provider provider);
}
