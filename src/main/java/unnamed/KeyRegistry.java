package unnamed;

import com.google.crypto.tink.KeyTemplate;
import com.google.crypto.tink.Registry;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/** The key templates known to the served Tink registry by name, read once when first used. */
public final class KeyRegistry {
    public static final AtomicReference registryRef = new AtomicReference();
    public static final Map<String, KeyTemplate> keyTemplateMap = new HashMap<>();

    static {
        for (String name : Registry.keyTemplates()) {
            try {
                keyTemplateMap.put(name, com.google.crypto.tink.KeyTemplates.get(name));
            } catch (GeneralSecurityException e) {
                // a name without a template is left out
            }
        }
    }

    private KeyRegistry() {
    }
}
