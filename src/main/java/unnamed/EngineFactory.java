package unnamed;

import java.security.Provider;

/** Makes a crypto engine for an algorithm, from the given provider or the default ones. */
public interface EngineFactory {
    Object createEngine(String algorithm, Provider provider);
}
