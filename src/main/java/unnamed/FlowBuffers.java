/*
 * Adds a buffer to a flow in the way of kotlinx.coroutines. It checks the capacity and turns
 * CONFLATED into capacity 0 with DROP_OLDEST, while every other allowed size suspends on overflow.
 * It then fuses the buffer into the upstream flow if that flow is a FusibleFlow, or else wraps the
 * flow in a channel flow operator.
 */
package unnamed;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;
import kotlinx.coroutines.flow.internal.FusibleFlow;

public abstract class FlowBuffers {

    public static Flow buffer(Flow resolver, int capacity) {
        // -2 and -1 are the special BUFFERED and CONFLATED capacities
        if (capacity < 0 && capacity != -2 && capacity != -1) {
            // An invalid size is reported, and if reporting returns, the caller receives null
            // instead of a flow.
            Logger5.reportIllegalArgument(FipsMode.concatInt(capacity, "Buffer size should be non-negative, BUFFERED, or CONFLATED, but was "));
            return null;
        }
        BufferOverflow bufferOverflow;
        if (capacity == -1) {
            capacity = 0;
            bufferOverflow = BufferOverflow.DROP_OLDEST;
        } else {
            bufferOverflow = BufferOverflow.SUSPEND;
        }
        EmptyCoroutineContext coroutineDefaults = EmptyCoroutineContext.INSTANCE;
        // Fusing lets an upstream flow that already has a channel take the new buffer settings,
        // instead of adding a second channel.
        if (resolver instanceof FusibleFlow) {
            return ((FusibleFlow) resolver).fuse(coroutineDefaults, capacity, bufferOverflow);
        }
        return new ChannelFlowOperatorImpl(resolver, coroutineDefaults, capacity, bufferOverflow);
    }
}
