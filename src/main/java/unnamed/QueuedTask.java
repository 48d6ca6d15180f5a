package unnamed;

import android.util.Log;

/**
 * Work on the offline queue's own thread; kind 21 stores an operation in the queue so it is sent
 * once the cloud can be reached.
 */
public final class QueuedTask implements Runnable {
    public final OfflineOperationManager manager;
    public final OfflineOperation operation;
    public final byte kind;

    public QueuedTask(OfflineOperationManager manager, OfflineOperation operation, byte kind) {
        this.manager = manager;
        this.operation = operation;
        this.kind = kind;
    }

    @Override
    public final void run() {
        try {
            manager.insertOperation(operation);
        } catch (Exception e) {
            Log.e("OfflineOperationManager", "", e);
        }
    }
}
