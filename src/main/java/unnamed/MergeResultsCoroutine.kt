package unnamed

import java.util.Arrays
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.CoroutineScope as LaunchScope
import kotlinx.coroutines.channels.Channel as MessageChannel

internal suspend fun LaunchScope.mergeResults(
    resolvers: Array<out Resolver<*>>,
    taskGraph: TaskScope,
    merger: ResultCombiner,
    resolvedCache: ResolverContext
) {
    val n = resolvers.size
    // With no resolvers there is nothing to combine, and no tasks are launched.
    if (n == 0) {
        return
    }
    val messages = arrayOfNulls<Any?>(n)
    // The uninitialized marker tells "no value yet" apart from a real null value.
    Arrays.fill(messages, 0, n, ByteSource.uninitialized)
    val messageQueue: MessageChannel<Any?> = ChannelFactory.create(n, null, null, 6)
    val remaining = AtomicInteger(n)
    for (idx in 0 until n) {
        val task = ParallelTask(resolvers, idx, remaining, messageQueue, null)
        TaskLauncher.launch(this, null, null, task, 3)
    }
    val visited = ByteArray(n)
    var unresolved = n
    var pass: Byte = 0
    while (true) {
        pass = (pass + 1).toByte()
        var received: Any? = messageQueue.receiveResult()
        if (received is CompletedMarker) {
            received = null
        }
        // Ends once the queue reports completion.
        var item = received as IndexedItem? ?: return
        while (true) {
            val i = item.index
            val previous = messages[i]
            messages[i] = item.value
            // This runs before the visited check, so a repeated source's newer value is stored and
            // then ends the drain.
            if (previous === ByteSource.uninitialized) unresolved--
            // Each source contributes at most one value per pass.
            if (visited[i] == pass) break
            // Tagging with the pass number avoids clearing the array between passes.
            visited[i] = pass
            var next: Any? = messageQueue.poll()
            if (next is CompletedMarker) {
                next = null
            }
            item = next as IndexedItem? ?: break
        }
        // From the first complete set onward, every pass produces a combine.
        if (unresolved == 0) {
            val size = (taskGraph.sources as Array<*>).size
            val snapshot = arrayOfNulls<ErrorWrapper>(size)
            ArrayHelpers.copyInto(0, 0, messages, 14, snapshot)
            merger.combine(resolvedCache, snapshot)
        }
    }
}
