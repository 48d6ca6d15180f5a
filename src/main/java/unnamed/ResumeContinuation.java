/*
 * Continuation frame for a suspending receive on Channel. On resume it stores the result, sets the
 * top bit of label and calls receiveCatchingSuspend again with itself.
 */
package unnamed;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final Channel owner;

    public ResumeContinuation(Channel channel, ContinuationImpl completion) {
        super(completion);
        this.owner = channel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.owner.receiveCatchingSuspend(null, 0, 0L, this);
        // The suspension marker is passed straight up; any other outcome is wrapped in a
        // ChannelItemHandler.
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return outcome;
        }
        return new ChannelItemHandler(outcome);
    }
}
