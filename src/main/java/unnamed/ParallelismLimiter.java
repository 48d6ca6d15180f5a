package unnamed;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/**
 * A dispatcher that runs at most parallelism tasks at once on another dispatcher: each worker
 * (DispatchTask3 kind 15) takes queued tasks until none is left.
 */
public final class ParallelismLimiter extends CoroutineDispatcher {
    public final CoroutineDispatcher dispatcher;
    public final int parallelism;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final AtomicInteger running = new AtomicInteger();

    public ParallelismLimiter(CoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        if (tryStartWorker()) {
            Runnable first = nextTask();
            if (first != null) {
                dispatcher.dispatch(this, new DispatchTask3(first, this, (byte) 15));
            }
        }
    }

    /** The next queued task, or null when none is left; a worker that gets null has stopped. */
    public Runnable nextTask() {
        while (true) {
            Runnable task = queue.poll();
            if (task != null) {
                return task;
            }
            running.decrementAndGet();
            if (queue.isEmpty() || !tryStartWorker()) {
                return null;
            }
        }
    }

    private boolean tryStartWorker() {
        while (true) {
            int current = running.get();
            if (current >= parallelism) {
                return false;
            }
            if (running.compareAndSet(current, current + 1)) {
                return true;
            }
        }
    }
}
