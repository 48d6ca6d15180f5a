package unnamed;

import java.util.concurrent.Executor;

/**
 * An analyzer that keeps the newest frame while one is being analyzed; when that one is closed it
 * analyzes the kept frame on its executor.
 */
public abstract class Resource {
    public final Executor executor;

    public Resource(Executor executor) {
        this.executor = executor;
    }

    public abstract void analyzeCached();
}
