/*
 * Continuation for a suspending TaskQueue.process call: invokeSuspend stores the resumed value and
 * calls process again, passing itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation2 extends ContinuationImpl {
    public Object result;
    public SessionSupportChecker callback;
    public int label;
    public RequestKey resultHolder;
    public Object state;
    public final TaskQueue outer;

    public SuspendContinuation2(TaskQueue taskQueue, ContinuationImpl continuationBase) {
        super(continuationBase);
        this.outer = taskQueue;
    }

    @Override // ContinuationImpl
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit and keeps the low 31 bits, so 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE; // 0x80000000
        return this.outer.process(null, this);
    }
}
