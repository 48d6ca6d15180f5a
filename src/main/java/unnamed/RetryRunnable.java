/*
 * Runs one step of a retry, in one of two kinds. Kind 0 only posts a kind-1 copy of itself, with
 * the same coordinator, list and attempt, onto the coordinator's executor. Kind 1 retries only
 * while the coordinator is still running and its current item list equals the captured one, so a
 * run queued for an older list does nothing.
 */
package unnamed;

import java.util.List;

public final class RetryRunnable implements Runnable {
    public final byte kind;
    public final RetryCoordinator owner;
    public final int attempt;
    public final List items;


    public RetryRunnable(RetryCoordinator coordinator, List list, int i, byte b) {
        this.kind = b;
        this.owner = coordinator;
        this.items = list;
        this.attempt = i;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                RetryCoordinator coordinator = this.owner;
                List list = this.items;
                int i = this.attempt;
                // The running and list checks happen later on the executor, so they see the
                // coordinator's state at that time, not when this was queued.
                coordinator.executor.execute(new RetryRunnable(coordinator, list, i, (byte) 1));
                return;
            }
            default:
                RetryCoordinator coordinator = this.owner;
                List list = this.items;
                int i = this.attempt;
                if (coordinator.running.get() && coordinator.currentItems.equals(list)) {
                    CameraPresenceMonitor cameraPresenceMonitor = coordinator.presenceMonitor;
                    if (cameraPresenceMonitor != null) {
                        cameraPresenceMonitor.fetchData();
                    }
                    // Refreshes presence data first when a monitor is set, then retries with the
                    // attempt value reduced by one.
                    coordinator.retry(i - 1, list);
                }
                return;
        }
    }
}
