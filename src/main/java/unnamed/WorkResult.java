package unnamed;

import androidx.work.impl.model.WorkSpec;

/**
 * Names one piece of scheduled work by its id and generation, as handed to the listeners told of
 * its state.
 */
public final class WorkResult {
    public final String workSpecId;
    public final int generation;

    public WorkResult(String workSpecId, int generation) {
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    public static WorkResult from(WorkSpec spec) {
        return new WorkResult(spec.id, spec.getGeneration());
    }
}
