package unnamed;

import java.util.List;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;

/** Collects the results of the producers still active, in the order they arrive. */
public final class TaskResultSink {
    public final List activeTasks = new CopyOnWriteArrayList();
    public final BlockingDeque results = new LinkedBlockingDeque();
}
