package unnamed;

import java.util.List;

/**
 * The camera quirks that apply, looked up by their class.
 */
public final class ComponentRegistry {
    public final List quirks;

    public ComponentRegistry(List quirks) {
        this.quirks = quirks;
    }

    /** The first quirk of the given class, or null when none applies. */
    public Object get(Class type) {
        for (Object quirk : quirks) {
            if (type.isInstance(quirk)) {
                return quirk;
            }
        }
        return null;
    }
}
