package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Set of option values that can still be added to; a later value for the same option replaces the
 * earlier one.
 */
public final class MutableOptions implements CaptureConfig {
    public final Map options = new LinkedHashMap();

    public static MutableOptions create() {
        return new MutableOptions();
    }

    public void insert(CaptureOption option, Object value) {
        options.put(option, value);
    }

    @Override
    public Set getOptions() {
        return options.keySet();
    }

    @Override
    public Object getOption(CaptureOption option) {
        return options.get(option);
    }
}
