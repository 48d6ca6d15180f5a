package unnamed;

import kotlinx.coroutines.channels.ChannelSegment;

/** Shared values of a channel's segment list: the segment that stands before the first one. */
public final class ChannelSegments {
    public static final ChannelSegment NULL_SEGMENT = new ChannelSegment(-1L, null, null, 0);

    private ChannelSegments() {
    }
}
