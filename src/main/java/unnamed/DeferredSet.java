package unnamed;

import java.util.HashSet;
import java.util.Set;

/** A set of values whose providers are read once the set is resolved; until then they wait in pending. */
public final class DeferredSet {
    public Set resolved;
    public final Set pending = new HashSet();
}
