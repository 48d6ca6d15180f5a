package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.locks.LockSupport;

public final class ThreadUnparkTask extends q {

    public final yy1 task;
    public final Thread thread;

    public ThreadUnparkTask(ze1 coroutineContext, Thread thread, yy1 eventLoop) {
        super(coroutineContext, true);
        this.task = eventLoop;
        this.thread = thread;
    }

    @Override
    public final void complete(Object obj) {
        if (Intrinsics.areEqual(Thread.currentThread(), this.thread)) {
            return;
        }
        LockSupport.unpark(this.thread);
    }
}
