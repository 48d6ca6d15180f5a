/*
 * Provides lock-based compare-and-set and get-and-set operations on the listeners, waiters and
 * value fields of a FutureState. Each conditional or swapping update holds the future's own
 * monitor, so all such updates on one future are serialized against each other. Comparisons use
 * reference identity, not equals. The two waiter setters write their node fields directly without
 * taking any lock.
 */
package unnamed;

public abstract class AtomicHelper {
    /**
     * Takes the current list head and, unless it already is TOMBSTONE, installs TOMBSTONE in its
     * place. The old head is returned, so a caller that gets TOMBSTONE back knows the list was
     * already detached and nothing changed.
     */
    public ListenerNode getAndSetListeners(FutureState future) {
        ListenerNode listener;
        ListenerNode listener2 = ListenerNode.TOMBSTONE;
        synchronized (future) {
            listener = future.listeners;
            if (listener != listener2) {
                future.listeners = listener2;
            }
        }
        return listener;
    }

    public WaiterNode getAndSetWaiters(FutureState future) {
        WaiterNode waiter;
        WaiterNode waiter2 = WaiterNode.TOMBSTONE;
        synchronized (future) {
            waiter = future.waiters;
            if (waiter != waiter2) {
                future.waiters = waiter2;
            }
        }
        return waiter;
    }

    /**
     * Unlike the methods that update the future, these two plain field writes take no monitor.
     */
    public void setNextWaiter(WaiterNode node, WaiterNode next) {
        node.next = next;
    }

    public void setWaiterThread(WaiterNode node, Thread newValue) {
        node.thread = newValue;
    }

    /**
     * Succeeds only if the field still holds the exact expected reference; on a mismatch it
     * returns false and writes nothing.
     */
    public boolean casListeners(FutureState future, ListenerNode expect, ListenerNode update) {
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

    public boolean casWaiters(FutureState future, WaiterNode expect, WaiterNode update) {
        synchronized (future) {
            if (future.waiters != expect) {
                return false;
            }
            future.waiters = update;
        }
        return true;
    }
}
