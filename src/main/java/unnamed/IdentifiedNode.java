package unnamed;

import java.util.Set;
import java.util.UUID;

/**
 * Adds no state or behaviour of its own beyond WorkInfoBase.
 */
public final class IdentifiedNode extends WorkInfoBase {

    public IdentifiedNode(UUID uuid, NodeKind kind, Set set) {
        super(uuid, kind, set);
    }
}
