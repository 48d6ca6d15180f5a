package unnamed;

import java.util.LinkedHashMap;

/**
 * Option values being gathered by a use case builder, in the order they were put in.
 */
public final class OptionMap extends LinkedHashMap {
}
