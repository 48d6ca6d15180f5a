/*
 * Snapshots a configuration's option set into an unmodifiable map, so later additions or removals
 * in the source don't show through, and keeps the source's iteration order.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * A fixed copy of a set of option values, taken when a configuration is handed on.
 */
public final class ImmutableOptions implements CaptureConfig {
    public final Map options;

    public ImmutableOptions(Map options) {
        // The LinkedHashMap copy keeps insertion order and cuts the link to the caller's map; the
        // unmodifiable wrapper makes any write throw.
        this.options = Collections.unmodifiableMap(new LinkedHashMap(options));
    }

    public static ImmutableOptions from(CaptureConfig config) {
        LinkedHashMap copy = new LinkedHashMap();
        for (Object option : config.getOptions()) {
            copy.put(option, config.getOption((CaptureOption) option));
        }
        return new ImmutableOptions(copy);
    }

    @Override
    public Set getOptions() {
        return this.options.keySet();
    }

    @Override
    public Object getOption(CaptureOption option) {
        return this.options.get(option);
    }
}
