package unnamed;

import com.google.crypto.tink.KeyTemplate;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public abstract class KeyTemplates {
    /**
     * @param name unique name of the key template which will be returned
     * @return a {@code KeyTemplate} with the unique name
     * @throws GeneralSecurityException if cannot find the requested key template
     */
    public static KeyTemplate getKeyTemplate(String name)
            throws GeneralSecurityException {
        AtomicReference registryRef = KeyRegistry.registryRef;
        Map templatesMap;
        synchronized (KeyRegistry.class) {
            templatesMap = Collections.unmodifiableMap(KeyRegistry.keyTemplateMap);
        }
        KeyTemplate keyTemplate = (KeyTemplate) templatesMap.get(name);
        if (keyTemplate == null) {
            throw new GeneralSecurityException(CommonUtils.concat("cannot find key template: ", name));
        }
        return keyTemplate;
    }
}
