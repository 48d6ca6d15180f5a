package unnamed;

import java.util.Collections;
import java.util.List;
import java.util.Set;

/** Stand-in for the allow-list of classes that may be deserialized; its entries are not in the source, so it allows none. */
public final class DeserializationAllowList {
    public static final List<String> allowedPrefixes = Collections.emptyList();
    public static final Set<String> allowedNames = Collections.emptySet();

    private DeserializationAllowList() {
    }
}
