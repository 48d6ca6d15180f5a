package unnamed;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/**
 * One deferred piece of work over target, picked by kind: 2 lists the quirks of a camera, 9 sends a degraded ping on an HTTP/2
 * connection, 10 tells whether the tracked database is open, 11 makes the back-press dispatcher
 * input, 16 calls a Callable and returns its result, 17 runs a Runnable.
 */
public final class TransactionRunnable implements Runnable, Callable<Object>, Function0<Object> {
    public final Object target;
    public final byte kind;

    public TransactionRunnable(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        invoke();
    }

    @Override
    public Object call() throws Exception {
        if (kind == 16) {
            return ((Callable) target).call();
        }
        return invoke();
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 2:
                // The stand-in camera has none of the per-camera quirks.
                return new ComponentRegistry(new ArrayList());
            case 9:
                ((ConnectionState) target).writePing(false, 2, 0);
                return null;
            case 10:
                return ((InvalidationObserver) target).db.isOpenInternal();
            case 11:
                return new SubscriberWrapper((OnBackPressedHelper) target);
            case 16:
                try {
                    return ((Callable) target).call();
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            case 17:
                ((Runnable) target).run();
                return null;
            default:
                throw new IllegalStateException("No work for kind " + kind);
        }
    }
}
