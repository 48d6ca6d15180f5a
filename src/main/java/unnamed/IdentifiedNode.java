/*
 * Builds a WorkInfoBase from an id, a WorkSpec and a set, and adds nothing to it.
 */
package unnamed;

import java.util.Set;
import java.util.UUID;

import androidx.work.impl.model.WorkSpec;

public final class IdentifiedNode extends WorkInfoBase {

    public IdentifiedNode(UUID uuid, WorkSpec kind, Set set) {
        super(uuid, kind, set);
    }
}
