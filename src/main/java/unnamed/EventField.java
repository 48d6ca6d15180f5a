package unnamed;

import java.util.Collections;
import java.util.Map;

/** A named field of an encoded event, with its properties (such as its FieldNumber) by type. */
public final class EventField {
    public final String name;
    public final Map<Class<?>, Object> properties;

    public EventField(String name, Map<Class<?>, Object> properties) {
        this.name = name;
        this.properties = properties;
    }

    public static EventField of(String name) {
        return new EventField(name, Collections.emptyMap());
    }
}
