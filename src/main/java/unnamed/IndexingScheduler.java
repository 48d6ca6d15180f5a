package unnamed;

import java.util.Timer;

/** Runs the codeless view indexing on its own timer; a new schedule replaces the old timer. */
public final class IndexingScheduler {
    public Timer timer;
    public IndexingTask scheduledTask;

    public static Timer timerOf(IndexingScheduler scheduler) {
        return scheduler.timer;
    }

    public static String tag() {
        return "IndexingScheduler";
    }
}
