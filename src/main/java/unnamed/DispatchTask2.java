/*
 * Runs one of three actions against a TaskOwner, chosen by kind. Kind 0 cancels the owner's future
 * and moves it to state 3 under its lock, kind 1 reads the owner's state as an Iterable, and any
 * other kind dispatches the key of each item in the owner's state list.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.Future;

public final class DispatchTask2 implements Runnable {
    public final TaskOwner owner;
    public final byte kind;

    /**
     * The TaskInfo argument is not stored; this constructor always yields kind 1.
     */
    public DispatchTask2(TaskOwner owner, TaskInfo taskInfo) {
        this.kind = (byte)1;
        this.owner = owner;
    }

    public DispatchTask2(TaskOwner owner, byte kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                synchronized (this.owner.lock) {
                    final Future future = this.owner.future;
                    if (future != null) {
                        // Passing false lets a task that is already running finish rather than
                        // interrupting it.
                        future.cancel(false);
                    }
                    this.owner.setState(3, this.owner.state);
                }
                return;
            }
            case 1: {
                CollectionUtils2.from((Iterable)this.owner.state).isEmpty();
                return;
            }
            default: {
                final TaskOwner owner2 = this.owner;
                for (final TaskItem item : (List<TaskItem>)owner2.state) {
                    owner2.dispatch(item.key());
                }
                return;
            }
        }
    }
}
