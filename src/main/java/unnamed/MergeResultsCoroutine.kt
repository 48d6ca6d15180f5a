/*
 * Merges several flows into a stream of combined snapshots: each source is collected in its own
 * coroutine into one shared channel as indexed values, and the consumer keeps the latest value per
 * source. Once every source has produced at least one value, each batch of received updates calls
 * the merger with a copy of the latest values. The channel closes when the last collector
 * finishes, which ends the loop.
 */
package unnamed

import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger

import kotlin.collections.IndexedValue as IndexedItem
import kotlinx.coroutines.CoroutineScope as LaunchScope
import kotlinx.coroutines.channels.Channel as MessageChannel
import kotlinx.coroutines.flow.Flow as Resolver
import kotlinx.coroutines.flow.FlowCollector as ResolverContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

/**
 * Marks a source with no value yet; compared by identity, so a real null value still counts as
 * received.
 */
private val uninitialized = Any()

internal suspend fun LaunchScope.mergeResults(
    resolvers: Array<out Resolver<*>>,
    taskGraph: Array<out Resolver<*>>,
    merger: suspend ResolverContext<Any?>.(Array<ErrorWrapper?>) -> Unit,
    resolvedCache: ResolverContext<Any?>
) {
    val n = resolvers.size
    // With no sources it returns at once and merger never runs.
    if (n == 0) {
        return
    }
    val messages = arrayOfNulls<Any?>(n)
    Arrays.fill(messages, 0, n, uninitialized)
    // Buffers up to n items; send suspends while the buffer is full.
    val messageQueue: MessageChannel<Any?> = MessageChannel(n)
    val remaining = AtomicInteger(n)
    for (idx in 0 until n) {
        launch {
            try {
                resolvers[idx].collect { value ->
                    messageQueue.send(IndexedItem(idx, value))
                    yield()
                }
            } finally {
                // Closed only after every collector has ended, normally or by exception.
                if (remaining.decrementAndGet() == 0) messageQueue.close()
            }
        }
    }
    val visited = ByteArray(n)
    var unresolved = n
    var pass: Byte = 0
    while (true) {
        pass = (pass + 1).toByte()
        // A closed, empty channel ends the merge.
        var item = messageQueue.receiveCatching().getOrNull() as IndexedItem<*>? ?: return
        while (true) {
            val i = item.index
            val previous = messages[i]
            messages[i] = item.value
            if (previous === uninitialized) unresolved--
            // Each source contributes at most one value per pass.
            if (visited[i] == pass) break
            visited[i] = pass
            // Example: with two sources and A0, B0, A1 queued, one pass stores A0 and B0, then A1
            // overwrites A0 and ends the pass, so merger sees A1 and B0.
            item = messageQueue.tryReceive().getOrNull() as IndexedItem<*>? ?: break
        }
        if (unresolved == 0) {
            val size = taskGraph.size
            // The copy is sized by taskGraph and must have at least n slots for copyInto; it keeps
            // the merger apart from later updates to messages.
            val snapshot = arrayOfNulls<ErrorWrapper>(size)
            messages.copyInto(snapshot as Array<Any?>)
            merger(resolvedCache, snapshot)
        }
    }
}
