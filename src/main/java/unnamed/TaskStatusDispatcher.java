/*
 * Routes task status updates to the subscription registered for a task id, and on status 4 also
 * launches cleanup for that task in the repository's scope.
 */
package unnamed;

import android.os.Build;

import java.util.LinkedHashMap;

public final class TaskStatusDispatcher {
    public final Object lock;
    public final LinkedHashMap callbacks;
    public final ValueProvider provider;

    public TaskStatusDispatcher(CachedProvider provider) {
        this.provider = provider;
        this.lock = new Object();
        this.callbacks = new LinkedHashMap();
    }

    public final void dispatchState(int status, String taskId, boolean isTimeout) {
        TaskSubscription callback;

        Object lock = this.lock;
        synchronized (lock) {
            // Only the lookup is done under lock; the offer runs outside it.
            callback = (TaskSubscription) this.callbacks.get(new TaskKey(taskId));
        }

        if (callback != null) {
            callback.channel.offer(new FailedState(status, isTimeout));
            if (status == 4) {
                Repository2 repo = (Repository2) this.provider.get();
                // Cleanup is launched only on SDK levels up to 36; a task id with no subscription
                // skips both steps.
                if (Build.VERSION.SDK_INT <= 36) {
                    TaskLauncher.launch(repo.scope, null, null, new TaskCleanupAction(repo, taskId, null), 3);
                }
            }
        }
    }
}
