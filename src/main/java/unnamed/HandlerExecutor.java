/*
 * Executor that runs each task by posting it to an Android Handler, in one of two modes set by the
 * constructor used.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;

public final class HandlerExecutor implements Executor {
    public final byte mode;
    public final Handler handler;

    public HandlerExecutor(Handler handler) {
        this.mode = 0;
        // throw null raises a NullPointerException, so mode 0 never holds a null handler.
        if (handler == null) {
            throw null;
        } else {
            this.handler = handler;
        }
    }

    public HandlerExecutor(MainHandler handler) {
        this.mode = 1;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable runnable) {
        switch(this.mode) {
            case 0:
                if (runnable == null) {
                    throw null;
                } else {
                    // Handler.post returns false when its message queue is exiting; mode 0 reports
                    // that as a rejected task.
                    if (!this.handler.post(runnable)) {
                        throw new RejectedExecutionException(this.handler + " is shutting down");
                    }

                    return;
                }
            default:
                // Mode 1 ignores post's result and does no null check of its own.
                this.handler.post(runnable);
        }
    }
}
