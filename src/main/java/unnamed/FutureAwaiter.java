package unnamed;

import java.util.concurrent.Future;

/** A future a coroutine waits on. */
public final class FutureAwaiter {
    public final Future future;

    public FutureAwaiter(Future future) {
        this.future = future;
    }

    public boolean isCancelled() {
        return future.isCancelled();
    }
}
