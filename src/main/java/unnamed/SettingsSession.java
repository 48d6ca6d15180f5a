package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The values a capture request was sent with, by key.
 */
public class SettingsSession {
    public final Map values;

    public SettingsSession(Map values) {
        this.values = new HashMap(values);
    }

    public Object get(Object key, Object defaultValue) {
        Object value = this.values.get(key);
        return value != null ? value : defaultValue;
    }
}
