/*
 * Suspend helpers: one awaits the binder then delays one interval; the other stops each non-null
 * handle, first then second.
 */
package unnamed

import kotlinx.coroutines.delay

internal suspend fun delayedTicker(source: TickerSource) {
    source.binder.awaitReady()
    delay(TickerSource.interval)
}

internal suspend fun delayedHandles(handles: HandlePair) {
    val first = handles.first
    first?.stop()
    val second = handles.second
    second?.stop()
}
