package unnamed;

import androidx.work.impl.model.WorkSpecDao;

/**
 * Stand-in for the newer WorkManager's foreground updater: the work specs it checks and the
 * processor whose runner it moves to the foreground.
 */
public final class ForegroundUpdater {
    public final WorkSpecDao workSpecs;
    public final WorkProcessor processor;

    public ForegroundUpdater(WorkSpecDao workSpecs, WorkProcessor processor) {
        this.workSpecs = workSpecs;
        this.processor = processor;
    }
}
