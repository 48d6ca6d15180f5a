package unnamed;

import java.util.concurrent.Executor;

/** Stand-in for the camera library's thread settings: the executor camera work runs on. */
public final class ThreadConfig {
    public final Executor executor;

    public ThreadConfig(Executor executor) {
        this.executor = executor;
    }
}
