/*
 * Runs a suspending block as a coroutine and blocks the calling thread until it finishes,
 * returning its value or rethrowing its failure. runBlocking builds the coroutine context, starts
 * a ThreadUnparkTask, then loops: it processes pending events of the task's event loop, checks for
 * completion, and parks for the delay that loop reports. An interrupt cancels the coroutine and
 * throws InterruptedException. The event loop's use count is raised before the loop and lowered
 * after it, however the loop ends.
 */
package unnamed;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.EventLoopKt;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.ThreadLocalEventLoop;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;

import java.util.concurrent.locks.LockSupport;

public abstract class BlockingRunner {
    // Starts the block as a coroutine and blocks the current thread until it completes
    public static final Object runBlocking(CoroutineContext contextOriginal, Function2 block) {
    	Thread currentThread = Thread.currentThread();
    	ContinuationInterceptor interceptor = contextOriginal.get(ContinuationInterceptor.Key);
    	EventLoop eventLoop;
    	CoroutineContext combinedContext;
    	// Without an interceptor in the caller's context, a fresh event loop is created and added
    	// to the context, so the coroutine is dispatched through it.
    	if (interceptor == null) {
    		eventLoop = EventLoopKt.createEventLoop();
    		combinedContext = CoroutineContextsKt.and(EmptyCoroutineContext.INSTANCE, contextOriginal.plus(eventLoop), true);
    		CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    		// The default dispatcher is added only when the combined context still has no
    		// interceptor, so an interceptor the caller supplied is never replaced.
    		if (combinedContext != defaultDispatcher && combinedContext.get(ContinuationInterceptor.Key) == null) {
    			combinedContext = combinedContext.plus(defaultDispatcher);
    		}
    	} else {
    		// When an interceptor is already present, the context is kept as given and the
    		// thread's current event loop is reused if there is one; it may be null.
    		eventLoop = ThreadLocalEventLoop.INSTANCE.currentOrNull$kotlinx_coroutines_core();
    		combinedContext = CoroutineContextsKt.and(EmptyCoroutineContext.INSTANCE, contextOriginal, true);
    		CoroutineDispatcher defaultDispatcher2 = Dispatchers.getDefault();
    		if (combinedContext != defaultDispatcher2 && combinedContext.get(ContinuationInterceptor.Key) == null) {
    			combinedContext = combinedContext.plus(defaultDispatcher2);
    		}
    	}
    	ThreadUnparkTask unparkTask = new ThreadUnparkTask(combinedContext, currentThread, eventLoop);
    	CoroutineStart coroutineStart = CoroutineStart.DEFAULT;
    	unparkTask.start(coroutineStart, unparkTask, block);
    	// The loop drives the event loop held by the task, not the local variable; when it is null
    	// there is nothing to process and the thread only parks.
    	EventLoop eventLoop1 = unparkTask.task;
    	if (eventLoop1 != null) {
    		eventLoop1.incrementUseCount(false);
    	}
    	waitLoop: {
    		try {
				// Thread.interrupted clears the flag as it reads it, and completion is tested
				// after each event pass, so a result produced while processing exits before any
				// parking.
				while (!Thread.interrupted()) {
						// processNextEvent returns how many nanoseconds to wait until the next
						// event; without an event loop the wait is Long.MAX_VALUE, so parkNanos
						// waits until the thread is unparked or interrupted.
						long l = eventLoop1 == null ? Long.MAX_VALUE : eventLoop1.processNextEvent();
						if (unparkTask.isCompleted()) {
								break waitLoop;
						}
						LockSupport.parkNanos(unparkTask, l);
					}
				// Reached only after an interrupt: the coroutine is cancelled with the same
				// exception that is then thrown to the caller.
				InterruptedException interruptedException = new InterruptedException();
				unparkTask.cancelCoroutine(interruptedException);
				throw sneakyThrow(interruptedException);
			} finally {
					// Runs on normal exit and on throw, so the increment before the loop is always
					// balanced.
					if (eventLoop1 != null) {
						eventLoop1.decrementUseCount(false);
					}
			}
    	}
		
    	// The final state is unboxed; a CompletedExceptionally state means the block failed, and
    	// its cause is rethrown unchanged, whether checked or not.
    	Object unwrap =JobSupportKt.unboxState(unparkTask.getState$kotlinx_coroutines_core());
    	CompletedExceptionally failureWrapper;
    	if (unwrap instanceof CompletedExceptionally) {
    		failureWrapper = (CompletedExceptionally)unwrap;
    	} else {
    		failureWrapper = null;
    	}
    	if (failureWrapper == null) {
    		return unwrap;
    	} else {
    		throw sneakyThrow(failureWrapper.cause);
    	}
    }

    // Rethrows a checked throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    	// Erasure makes the cast unchecked, so any Throwable leaves here without being declared;
    	// the RuntimeException return type only lets callers write throw sneakyThrow(...).
    	throw (T) thrown;
    }
}
