package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Keeps work that runs later: the shared scheduler it runs on and the futures not done yet. As a
 * camera's helper it holds the camera that sessions are opened on.
 */
public final class TaskTracker {
    private static TaskTracker instance;

    public final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "TaskTracker");
        thread.setDaemon(true);
        return thread;
    });
    public final List<Future> pending = new ArrayList<>();
    public CameraPipeInstance camera;

    public static synchronized TaskTracker getInstance() {
        if (instance == null) {
            instance = new TaskTracker();
        }
        return instance;
    }

    public synchronized void track(Future future) {
        pending.removeIf(Future::isDone);
        pending.add(future);
    }
}
