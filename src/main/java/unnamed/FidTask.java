/*
 * Runs one of two background jobs picked by kind. Kind 0 loads the FidManager's current FID,
 * fetches a new one for statuses 5 and 3, and otherwise refreshes it only when forced or when the
 * token is stale. It then saves the result before checking its status, so even a result that ends
 * in failure is stored. Kind 1 hands a PendingCall in target to TaskRunner.execute unless
 * ErrorReporter2 already holds this task.
 */
package unnamed;

import java.io.IOException;

public final class FidTask implements Runnable {
    public final byte kind;
    public Object target;
    public boolean flag;

    public FidTask(FidManager fidManager, boolean z) {
        this.kind = (byte) 0;
        this.target = fidManager;
        this.flag = z;
    }

    /**
     * Leaves target and flag at their defaults, so they are set before run is called.
     */
    public FidTask() {
        this.kind = (byte) 1;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case (byte) 0: {
                FidManager fidManager = (FidManager) this.target;
                boolean forceRefresh = this.flag;
                Object lock = FidManager.LOCK;
                FidResponse currentFid = fidManager.currentFid();
                FidResponse updatedFid;
                try {
                    int status = currentFid.status;
                    if (status != 5 && status != 3) {
                        if (!forceRefresh && !MathOpFunction.isTokenStale(currentFid)) {
                            return;
                        }
                        updatedFid = fidManager.refresh(currentFid);
                    } else {
                        updatedFid = fidManager.fetch(currentFid);
                    }
                } catch (IOException e) {
                    // A failed network call reports the error and skips saving, leaving the stored
                    // FID unchanged.
                    fidManager.fail(currentFid, e);
                    return;
                }
                fidManager.store.save(updatedFid);
                int newStatus = updatedFid.status;
                if (newStatus == 5) {
                    fidManager.fail(updatedFid, new AuthException());
                } else if (newStatus != 2 && newStatus != 1) {
                    fidManager.deliver(updatedFid);
                } else {
                    fidManager.fail(updatedFid, new IOException("cleared fid due to auth error"));
                }
                return;
            }
            default:
                if (!ErrorReporter2.reportedObjects.contains(this)) {
                    try {
                        TaskRunner.execute((PendingCall) this.target, this.flag);
                        return;
                    } catch (Throwable th) {
                        // Anything thrown is reported against this task;
                        // ErrorReporter2.reportedObjects is what the check above reads before
                        // running.
                        ErrorReporter2.reportError(this, th);
                        return;
                    }
                }
                return;
        }
    }
}
