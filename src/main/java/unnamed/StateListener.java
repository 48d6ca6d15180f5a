/*
 * Callback given a work id with generation and an updating flag.
 */
package unnamed;

import androidx.work.impl.model.WorkGenerationalId;

public interface StateListener {
    void notifyState(WorkGenerationalId gen, boolean isUpdating);
}
