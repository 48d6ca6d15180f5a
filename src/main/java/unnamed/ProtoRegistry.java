package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the property maps and numbered fields that the encoders describe their fields with, and
 * keeps the descriptions registered when the encoder classes load.
 */
public final class ProtoRegistry {
    private static final List<Object> registered = new ArrayList<>();

    private ProtoRegistry() {
    }

    /** A property map holding value under the given property type. */
    public static HashMap<Class<?>, Object> annotate(Class<?> type, Object value) {
        HashMap<Class<?>, Object> properties = new HashMap<>();
        properties.put(type, value);
        return properties;
    }

    /** An unmodifiable copy of the property map. */
    public static Map<Class<?>, Object> toImmutable(Map<Class<?>, Object> properties) {
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }

    /** The field numbered tag that carries the given properties. */
    public static EventField withTag(Map<Class<?>, Object> properties, int tag) {
        return new EventField(Integer.toString(tag), toImmutable(properties));
    }

    /** Keeps a description built when its encoder class loads. */
    public static Object register(Object description) {
        synchronized (registered) {
            registered.add(description);
        }
        return description;
    }
}
