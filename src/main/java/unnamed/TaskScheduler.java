/*
 * Declares delayed scheduling in milliseconds: schedule takes a block and a context and returns a
 * disposable handle, and register takes a cancellable continuation.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.DisposableHandle;

public interface TaskScheduler
{
    DisposableHandle schedule(final long delayMillis, final Runnable block, final CoroutineContext context);
    
    void register(final long delayMillis, final CancellableContinuation continuation);
}
