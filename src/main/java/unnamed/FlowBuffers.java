package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

public abstract class FlowBuffers {

    public static Resolver buffer(Resolver resolver, int capacity) {
        // -2 and -1 are the special BUFFERED and CONFLATED capacities
        if (capacity < 0 && capacity != -2 && capacity != -1) {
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
        CoroutineDefaults coroutineDefaults = CoroutineDefaults.INSTANCE;
        if (resolver instanceof BufferProvider) {
            return ((BufferProvider) resolver).fuse(coroutineDefaults, capacity, bufferOverflow);
        }
        return new ChannelFlowBuffer(capacity, bufferOverflow, coroutineDefaults, resolver);
    }
}
