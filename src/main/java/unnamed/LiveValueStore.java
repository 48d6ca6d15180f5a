/*
 * Holds a value together with a set of listeners, and leaves activation, deactivation and loading
 * to subclasses. When setValue receives a changed value, it stores it under the lock and hands a
 * notification task, built from a snapshot of the listeners, to the runner's executor.
 */
package unnamed;

import android.content.Context;

import java.util.LinkedHashSet;
import java.util.List;

public abstract class LiveValueStore {
    public final Context appContext;
    public final Object lock;
    public final ProductSyncer taskRunner;
    public final LinkedHashSet listeners;
    public Object value;

    public LiveValueStore(Context context, ProductSyncer taskRunner) {
        this.taskRunner = taskRunner;
        Context applicationContext = context.getApplicationContext();
        // getClass serves as a null check, so a null application context throws here instead of
        // later.
        applicationContext.getClass();
        this.appContext = applicationContext;
        this.lock = new Object();
        this.listeners = new LinkedHashSet();
    }

    public abstract void onActive();

    public abstract void onInactive();

    public abstract Object load();

    public final void setValue(Object value) {
        Object lock = this.lock;
        synchronized (lock) {
            Object current = this.value;
            // An equal value is skipped. A null current value is always replaced and always
            // notifies, even when the new value is also null.
            if (current == null || !current.equals(value)) {
                this.value = value;
                // The listeners are copied under the lock, so the posted task works on a snapshot
                // that later listener changes cannot alter.
                List copy = CollectionUtils2.copyList(this.listeners);
                TaskExecutor executor = (TaskExecutor) this.taskRunner.helper;
                executor.execute(new TaskRunnable2(copy, this, (byte) 16));
            }
        }
    }
}
