package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Immutable set of option values, keyed by option, in the order they were put in.
 */
public final class Config implements CaptureConfig {
    public final Map options;

    public Config(Map options) {
        this.options = options;
    }

    public static Config from(Map options) {
        return new Config(Collections.unmodifiableMap(new LinkedHashMap(options)));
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
