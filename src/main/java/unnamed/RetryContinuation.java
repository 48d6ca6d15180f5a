/*
 * A coroutine continuation that keeps the state of a suspended call: its result, label, started
 * flag, channel iterator, flow collector and receive channel.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowCollector;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public boolean started;
    public ChannelIterator session;
    public FlowCollector service;
    public ReceiveChannel request;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        // Setting the top bit of label marks this call as a resumption carrying result before it
        // re-enters ContinuationHelper.execute with this continuation.
        label |= Integer.MIN_VALUE;
        return ContinuationHelper.execute(null, null, false, this);
    }

    public RetryContinuation(Continuation continuation) {
        super(continuation);
    }
}
