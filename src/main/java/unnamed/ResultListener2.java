/*
 * Close listener with two reactions chosen by the byte. Code 0 follows a weak reference to a
 * Resource and, if it is still reachable, gives a CallbackRunnable to that Resource's executor.
 * Every other code works on a reference-counted closeable and then passes the event on.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class ResultListener2 implements CloseListener {
    public final byte size;
    public final Object target;

    public ResultListener2(Object object, byte by) {
        this.size = by;
        this.target = object;
    }

    @Override
    public final void onClose(CloseableBase closeableBase) {
        byte by = this.size;
        Object object = this.target;
        switch (by) {
            default: {
                // Releases one outstanding use, closes once all are released, then forwards the event.
                RefCountedCloseable closeable = (RefCountedCloseable) object;
                CloseListener listener;
                // Decrement, check and listener read all happen under the closeable's lock, so two
                // concurrent closes cannot both reach zero. With openCount 2 and closeRequested
                // set, the first leaves 1 and the second reaches 0 and closes.
                synchronized (closeable.lock) {
                    int n = --closeable.openCount;
                    if (closeable.closeRequested && n == 0) {
                        closeable.close();
                    }
                    listener = closeable.forwardListener;
                }
                if (listener == null) return;
                // Called after the lock is released, so the listener never runs while holding it.
                listener.onClose(closeableBase);
                return;
            }
            // Code 0 drops out of the switch to the weak-reference path below.
            case 0: 
        }
        Resource resource = (Resource)((WeakReference)((OnceClosable)object).closed).get();
        // If the Resource has been garbage-collected, get returns null and nothing is scheduled.
        if (resource != null) {
            resource.executor.execute(new CallbackRunnable(resource, (byte)26));
        }
    }
}
