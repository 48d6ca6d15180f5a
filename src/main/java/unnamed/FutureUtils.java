package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

/** Reads the value of a future that is already done. */
public final class FutureUtils {
    private FutureUtils() {
    }

    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
