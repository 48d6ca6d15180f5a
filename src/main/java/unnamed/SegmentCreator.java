/*
 * Kotlin function-reference singleton for createSegment in ChannelSegments. Given a segment id and
 * the previous ChannelSegment, invoke builds a new segment linked to that one and to the same
 * channel, passing 0 as the last argument. A null previous segment or channel ends in a
 * NullPointerException.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlinx.coroutines.channels.ChannelSegment;

import java.util.Objects;

public final class SegmentCreator extends FunctionReferenceImpl implements Function2
{
    public static final SegmentCreator INSTANCE;
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final long id = ((Number)o).longValue();
        final ChannelSegment prev = (ChannelSegment)o2;
        final ChannelSegment nullSegment = ChannelSegments.NULL_SEGMENT;
        return new ChannelSegment(id, prev, Objects.requireNonNull(prev.getChannel()), 0);
    }
    
    public SegmentCreator(final int arity, final Class owner, final String name, final String signature, final int flags) {
        super(arity, owner, name, signature, flags);
    }
    
    static {
        // Arity 2 matches invoke's two arguments, and the JVM descriptor reads as taking a long
        // and a ChannelSegment and returning a ChannelSegment.
        INSTANCE = new SegmentCreator(2, ChannelSegments.class, "createSegment", "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;", 1);
    }
}
