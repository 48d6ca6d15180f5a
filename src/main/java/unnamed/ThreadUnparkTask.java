/*
 * A coroutine tied to a thread and an event loop. When it completes, it unparks the thread so that
 * a thread waiting in LockSupport.park wakes up.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.EventLoop;

import java.util.concurrent.locks.LockSupport;

public final class ThreadUnparkTask extends AbstractCoroutine<Object> {

    public final EventLoop task;
    public final Thread thread;

    public ThreadUnparkTask(CoroutineContext coroutineContext, Thread thread, EventLoop eventLoop) {
        // The two true flags make kotlinx.coroutines attach this coroutine to the parent job found
        // in the context and start it in the active state.
        super(coroutineContext, true, true);
        this.task = eventLoop;
        this.thread = thread;
    }

    @Override
    protected final void afterCompletion(Object obj) {
        // Completion on the target thread itself means that thread is running and not parked, so
        // no wake-up is needed.
        if (Intrinsics.areEqual(Thread.currentThread(), this.thread)) {
            return;
        }
        // Unparking a thread that is not parked stores a permit, so its next park returns at once
        // and a wake-up is not lost.
        LockSupport.unpark(this.thread);
    }
}
