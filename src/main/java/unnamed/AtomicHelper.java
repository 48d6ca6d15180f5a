package unnamed;

public abstract class AtomicHelper {
    public Listener getAndSetListeners(FutureState future) {
        Listener listener;
        Listener listener2 = Listener.NULL;
        synchronized (future) {
            listener = future.listeners;
            if (listener != listener2) {
                future.listeners = listener2;
            }
        }
        return listener;
    }

    public Waiter getAndSetWaiters(FutureState future) {
        Waiter waiter;
        Waiter waiter2 = Waiter.TOMBSTONE;
        synchronized (future) {
            waiter = future.waiters;
            if (waiter != waiter2) {
                future.waiters = waiter2;
            }
        }
        return waiter;
    }

    public void setNextWaiter(Waiter node, Waiter next) {
        node.next = next;
    }

    public void setWaiterThread(Waiter node, Thread newValue) {
        node.thread = newValue;
    }

    public boolean casListeners(FutureState future, Listener expect, Listener update) {
        synchronized (future) {
            if (future.listeners != expect) {
                return false;
            }
            future.listeners = update;
        }
        return true;
    }

    public boolean casValue(FutureState future, Object expect, Object update) {
        synchronized (future) {
            if (future.value != expect) {
                return false;
            }
            future.value = update;
        }
        return true;
    }

    public boolean casWaiters(FutureState future, Waiter expect, Waiter update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
        }
        return true;
    }
}
