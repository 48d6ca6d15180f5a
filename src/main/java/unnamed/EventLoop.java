/*
 * Abstract coroutine dispatcher base that keeps a packed use counter and a lazily created FIFO of
 * unconfined tasks. incrementCount and decrementCount adjust the counter, and a decrement that
 * reaches zero triggers shutdown once it has been requested. Subclasses supply shutdown and
 * processNextEvent.
 */
package unnamed;

import kotlin.collections.ArrayDeque;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class EventLoop extends CoroutineDispatcher {
    public static final int INITIAL_STATE;
    public ArrayDeque<Runnable> unconfinedQueue;
    public long count;
    public boolean shutdownRequested;

    public abstract void shutdown();

    static {
        INITIAL_STATE = 0;
    }

    public final void incrementCount(boolean z) {
        // A true flag adds 2^32 and a false flag adds 1, so the two kinds are counted in the high
        // and low 32 bits. For example, one true and one false call give 4294967297.
        this.count = (z ? 4294967296L : 1L) + this.count;
        if (!z) {
            this.shutdownRequested = true;
        }
    }

    public final void decrementCount(boolean z) {
        long remaining = this.count - (z ? 4294967296L : 1L);
        this.count = remaining;
        // Shutdown needs both a count at or below zero and an earlier false increment. From
        // 4294967297, decrementCount(false) leaves 4294967296, so nothing happens.
        if (remaining <= 0 && this.shutdownRequested) {
            shutdown();
        }
    }

    public final void enqueue(Runnable task) {
        ArrayDeque<Runnable> bufferQueue = this.unconfinedQueue;
        if (bufferQueue == null) {
            bufferQueue = new ArrayDeque<>();
            this.unconfinedQueue = bufferQueue;
        }
        bufferQueue.addLast(task);
    }

    /**
     * Runs at most one queued task per call. It returns false when no queue exists yet or the
     * queue is empty, and true after running a task.
     */
    public final boolean processUnconfinedQueue() {
        ArrayDeque<Runnable> bufferQueue = this.unconfinedQueue;
        if (bufferQueue == null) {
            return false;
        }
        Runnable task = (bufferQueue.isEmpty() ? null : bufferQueue.removeFirst());
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    public abstract long processNextEvent();
}
