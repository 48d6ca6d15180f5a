package unnamed;

import java.util.AbstractMap;

/** A read-only map; writes throw UnsupportedOperationException. */
public abstract class ImmutableMap extends AbstractMap {
}
