/*
 * Runs a Kotlin suspend block as a coroutine body and reports its outcome to a FutureResult. Every
 * kind takes the same path: arg1 is the two-argument block and arg2 the FutureResult. create
 * copies the task and stores the scope, and invoke starts it. invokeSuspend is a two-step state
 * machine on label: it calls the block, returns the suspended marker if the block suspends, and
 * completes the result once a value or error arrives.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.concurrent.CancellationException;

/**
 * Suspend bodies of launched coroutines. Kind 7 runs a block in the coroutine's scope and completes a
 * FutureResult with its value, its failure or its cancellation.
 */
public final class SuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Object arg1;
    public final Object arg2;
    public final byte kind;
    public Object scope;
    public int label;

    public SuspendTask(Object arg1, Object arg2, Continuation completion, byte kind) {
        // The arity of 2 matches Function2, whose arguments are the scope and the continuation.
        super(2, completion);
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.kind = kind;
    }

    @Override
    public Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh task, so label and scope are never shared between runs.
        SuspendTask task = new SuspendTask(arg1, arg2, completion, kind);
        task.scope = value;
        return task;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((SuspendTask) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Object invokeSuspend(Object result) {
        switch (kind) {
            default:
                FutureResult completer = (FutureResult) arg2;
                try {
                    switch (label) {
                        case 0:
                            // A failure passed in at start is rethrown here and lands in the catch
                            // blocks below.
                            ResultKt.throwOnFailure(result);
                            // label is set before the call, so when the block suspends and later
                            // resumes this task, the resume enters case 1 carrying the block's
                            // result.
                            label = 1;
                            result = ((Function2) arg1).invoke(scope, this);
                            if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                                return result;
                            }
                            break;
                        case 1:
                            // On resume, result holds the block's outcome. A failure is rethrown
                            // here and routed to setCancelled or setException.
                            ResultKt.throwOnFailure(result);
                            break;
                        default:
                            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
                    }
                    completer.set(result);
                } catch (CancellationException e) {
                    completer.setCancelled();
                } catch (Throwable t) {
                    completer.setException(t);
                }
                // Every finished path returns Unit; the block's value goes only to the
                // FutureResult.
                return Unit.INSTANCE;
        }
    }
}
