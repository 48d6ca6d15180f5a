/*
 * Checks the coroutine and future helpers in isolation: the value and failure of runBlocking,
 * ResultFuture completion through its completer, cancellation listeners, a completion callback on
 * a Job that is not a JobSupport, and the allocate and free cycle of a shared flow slot.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Proxy;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.SharedFlowImpl;

import org.junit.Test;

public class CoroutineFutureTest {

    @Test
    public void runBlockingHandsBackTheBlocksValueAndRethrowsItsFailure() {
        // The block returns 42 at once, without suspending.
        assertEquals(42, BlockingRunner.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> 42));
        IllegalStateException failure = new IllegalStateException("boom");
        try {
            BlockingRunner.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> {
                throw failure;
            });
            fail();
        } catch (IllegalStateException e) {
            // The failure arrives as the very instance that was thrown, not wrapped.
            assertSame(failure, e);
        }
    }

    @Test
    public void completerSetsTheFutureAndAFailingResolverFailsIt() throws Exception {
        // The resolver's return value, job, is not the result; the value given to completer.set
        // is.
        ResultFuture done = FutureRunner.runCallable(completer -> {
            completer.set("value");
            return "job";
        });
        assertTrue(done.isDone());
        assertEquals("value", done.get());

        IllegalArgumentException failure = new IllegalArgumentException("no");
        ResultFuture failed = FutureRunner.runCallable(completer -> {
            throw failure;
        });
        try {
            failed.get();
            fail();
        } catch (ExecutionException e) {
            // A throwing resolver fails the future, and get wraps the original exception as its
            // cause.
            assertSame(failure, e.getCause());
        }
    }

    @Test
    public void cancellingTheFutureTellsTheCompletersCancellationListeners() {
        AtomicBoolean told = new AtomicBoolean();
        FutureResult[] held = new FutureResult[1];
        ResultFuture future = FutureRunner.runCallable(completer -> {
            // With the direct executor the listener runs on the cancelling thread, so told is
            // already true when cancel returns.
            completer.addCancellationListener(() -> told.set(true), DirectExecutor.INSTANCE);
            held[0] = completer;
            return "pending";
        });
        // The resolver's return value shows up in toString as the tag.
        assertTrue(future.toString().contains("tag=[pending]"));
        assertTrue(future.cancel(false));
        assertTrue(told.get());
        // Once the future is cancelled, the completer refuses a late value and set returns false.
        assertTrue(!held[0].set("late"));
    }

    @Test
    public void aCompletionCallbackOnAnEndedJobThatIsNoJobSupportRunsAtOnce() {
        // An ended job runs a handler at once when asked to invoke immediately, else never.
        Job ended = (Job) Proxy.newProxyInstance(Job.class.getClassLoader(), new Class[]{Job.class}, (proxy, method, args) -> {
            if (method.getName().equals("invokeOnCompletion") && args.length == 3 && (Boolean) args[1]) {
                ((Function1) args[2]).invoke(null);
            }
            return null;
        });
        AtomicBoolean ran = new AtomicBoolean();
        // The handler runs even though false is passed here, so attachCompletion must call the
        // three-argument form with true as its second argument.
        CoroutineUtils.attachCompletion(ended, false, new CompletionCallback() {
            @Override
            public boolean isOnCancelling() {
                return false;
            }

            @Override
            public void invoke(Throwable cause) {
                ran.set(true);
            }
        });
        assertTrue(ran.get());
    }

    @Test
    public void aFreshSharedFlowSlotCanBeTakenOnceUntilFreed() {
        // Zero replay and a zero buffer, with senders suspending on overflow.
        SharedFlowImpl flow = new SharedFlowImpl(0, 0, BufferOverflow.SUSPEND);
        SeekState slot = new SeekState();
        assertTrue(slot.allocateLocked(flow));
        // A taken slot cannot be taken again until freeLocked releases it.
        assertTrue(!slot.allocateLocked(flow));
        slot.freeLocked(flow);
        assertTrue(slot.allocateLocked(flow));
    }
}
