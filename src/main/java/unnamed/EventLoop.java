package unnamed;

public abstract class EventLoop extends TaskContainer {
    public static final int INITIAL_STATE;
    public BufferQueue unconfinedQueue;
    public long count;
    public boolean shutdownRequested;

    public abstract void shutdown();

    static {
        INITIAL_STATE = 0;
    }

    public final void incrementCount(boolean z) {
        this.count = (z ? 4294967296L : 1L) + this.count;
        if (!z) {
            this.shutdownRequested = true;
        }
    }

    public final void decrementCount(boolean z) {
        long remaining = this.count - (z ? 4294967296L : 1L);
        this.count = remaining;
        if (remaining <= 0 && this.shutdownRequested) {
            shutdown();
        }
    }

    public final void enqueue(Task task) {
        BufferQueue bufferQueue = this.unconfinedQueue;
        if (bufferQueue == null) {
            bufferQueue = new BufferQueue();
            this.unconfinedQueue = bufferQueue;
        }
        bufferQueue.addLast(task);
    }

    public final boolean processUnconfinedQueue() {
        BufferQueue bufferQueue = this.unconfinedQueue;
        if (bufferQueue == null) {
            return false;
        }
        Task task = (Task) (bufferQueue.isEmpty() ? null : bufferQueue.removeFirst());
        if (task == null) {
            return false;
        }
        task.run();
        return true;
    }

    public abstract long processNextEvent();
}
