package unnamed;

import java.util.HashMap;

/**
 * A set of capture-request options, by key.
 */
public final class OptionsBundle {
    public final HashMap options = new HashMap();
}
