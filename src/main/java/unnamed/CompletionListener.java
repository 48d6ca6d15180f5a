package unnamed;

import com.google.android.gms.tasks.Task;

/**
 * Told once a piece of work has completed, with or without its result.
 */
public interface CompletionListener {
    default void onCompleted() {
    }

    default void onComplete(Task result) {
    }
}
