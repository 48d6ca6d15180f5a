/*
 * Builds a WorkGenerationalId from a WorkSpec's id and generation.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public abstract class ModelConverter {
    public static final WorkGenerationalId convert(WorkSpec node) {
        return new WorkGenerationalId(node.id, node.getGeneration());
    }
}
