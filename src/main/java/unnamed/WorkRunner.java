package unnamed;

import androidx.work.impl.model.WorkSpec;

/**
 * Stand-in for the newer WorkManager's worker wrapper: the spec and executors one started work
 * item runs with. The served WorkManager runs work itself, so launching this one fails.
 */
public final class WorkRunner {
    public final WorkSpec workSpec;
    public final ProductSyncer syncer;

    public WorkRunner(ServiceClient builder) {
        this.workSpec = (WorkSpec) builder.workSpec;
        this.syncer = (ProductSyncer) builder.syncer;
    }

    /** Runs the work and tells whether it needs to run again. */
    public Boolean launch() {
        throw new IllegalStateException("Work " + workSpec.id + " runs through the served WorkManager");
    }
}
