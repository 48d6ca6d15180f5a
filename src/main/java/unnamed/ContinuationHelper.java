/*
 * This is a suspending function written as a state machine. Label 0 is a fresh call, label 1 waits
 * on hasNext and label 2 waits on emit. Before the first suspension, the locals are saved in the
 * RetryContinuation's fields. On resume they are restored, so execute can pick up where it
 * stopped.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.channels.ChannelIterator;
import kotlinx.coroutines.channels.ChannelsKt;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

/**
 * Emits every element received from a channel to a collector, suspending on the channel and on the
 * collector; a consuming call cancels the channel once it ends or fails. RetryContinuation holds its
 * state across suspensions.
 */
public final class ContinuationHelper {

    public static Object execute(FlowCollector collector, ReceiveChannel channel, boolean consume, Continuation continuation) {
        RetryContinuation state;
        // If the sign bit of label is set, this is a resume of the same call: the bit is cleared
        // and the saved state is reused. Any other continuation is wrapped in a fresh state.
        if (continuation instanceof RetryContinuation && (((RetryContinuation) continuation).label & Integer.MIN_VALUE) != 0) {
            state = (RetryContinuation) continuation;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new RetryContinuation(continuation);
        }
        Object result = state.result;
        int step = state.label;
        ChannelIterator iterator;
        if (step == 0) {
            ResultKt.throwOnFailure(result);
            FlowKt.ensureActive(collector);
            iterator = channel.iterator();
            state.service = collector;
            state.request = channel;
            state.session = iterator;
            state.started = consume;
        } else if (step == 1 || step == 2) {
            collector = state.service;
            channel = state.request;
            iterator = state.session;
            consume = state.started;
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        try {
            while (true) {
                // At label 1, result already holds hasNext's answer, so it is not asked again.
                // After emit finishes (label 2), the loop asks for the next element.
                if (step == 1) {
                    ResultKt.throwOnFailure(result);
                } else {
                    if (step == 2) {
                        ResultKt.throwOnFailure(result);
                    }
                    state.label = 1;
                    result = iterator.hasNext(state);
                    if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        return result;
                    }
                }
                // A false from hasNext ends the loop, and a consuming call then cancels the
                // channel with no cause.
                if (!((Boolean) result)) {
                    break;
                }
                state.label = 2;
                result = collector.emit(iterator.next(), state);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
                step = 2;
            }
        } catch (Throwable t) {
            // Any failure, including one from emit, cancels a consuming channel with that cause
            // before rethrowing.
            if (consume) {
                ChannelsKt.cancelConsumed(channel, t);
            }
            throw t;
        }
        if (consume) {
            ChannelsKt.cancelConsumed(channel, null);
        }
        return Unit.INSTANCE;
    }
}
