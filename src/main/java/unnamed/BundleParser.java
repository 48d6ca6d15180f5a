package unnamed;

import kotlin.collections.ArrayDeque;

import kotlinx.coroutines.channels.SendChannel;

/**
 * A reader of requests: the channel new requests are sent on, and the queue of those taken off it
 * that are not handled yet, in arrival order.
 */
public final class BundleParser {
    public final SendChannel channel;
    public final ArrayDeque queue = new ArrayDeque();

    public BundleParser(SendChannel channel) {
        this.channel = channel;
    }
}
