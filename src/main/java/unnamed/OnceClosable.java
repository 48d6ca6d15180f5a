/*
 * Wraps a close policy in one of two closing behaviours chosen by the constructor.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OnceClosable extends CloseableBase {
    public final byte mode;
    public final Object closed;

    /**
     * Mode 1 guards closing with an atomic flag.
     */
    public OnceClosable(ClosePolicy closePolicy) {
        super(closePolicy);
        this.mode = (byte) 1;
        this.closed = new AtomicBoolean(false);
    }

    /**
     * Mode 0 holds the resource only weakly and registers a close listener; its close is not
     * guarded.
     */
    public OnceClosable(ClosePolicy closePolicy, Resource resource) {
        super(closePolicy);
        this.mode = (byte) 0;
        this.closed = new WeakReference<>(resource);
        addCloseListener(new ResultListener2(this, (byte) 0));
    }

    @Override
    public void close() {
        switch (this.mode) {
            case 1:
                // getAndSet lets only the first caller, even across threads, reach super.close;
                // repeat calls return quietly.
                if (!((AtomicBoolean) this.closed).getAndSet(true)) {
                    super.close();
                    return;
                }
                return;
            default:
                super.close();
                return;
        }
    }
}
