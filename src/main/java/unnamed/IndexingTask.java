package unnamed;

import java.util.TimerTask;

/** The periodic step of the codeless view indexing; it runs the indexer's step each time. */
public final class IndexingTask extends TimerTask {
    public final Runnable step;

    public IndexingTask(Runnable step) {
        this.step = step;
    }

    @Override
    public void run() {
        step.run();
    }
}
