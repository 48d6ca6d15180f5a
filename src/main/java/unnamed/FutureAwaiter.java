/*
 * Wraps a Guava ListenableFuture; isCancelled asks the future each time, so no state is cached
 * here.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

/** A future a coroutine waits on. */
public final class FutureAwaiter {
    public final ListenableFuture future;

    public FutureAwaiter(ListenableFuture future) {
        this.future = future;
    }

    public boolean isCancelled() {
        return future.isCancelled();
    }
}
