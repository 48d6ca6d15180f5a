/*
 * Runs a transaction block on the database's transaction thread. It builds a context from that
 * thread's dispatcher, a transaction element and the database's suspending transaction id, runs
 * the block in it through withContext, and hands the block's outcome to the waiting continuation.
 */
package unnamed;

import androidx.room.RoomDatabase;
import androidx.room.TransactionElement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.ThreadContextElementKt;

/**
 * The blocking coroutine a database's transaction thread runs (DispatchTask kind 4): it runs the
 * transaction block in a transaction context on that thread's dispatcher and resumes the waiting
 * caller with the block's result.
 */
public final class TransactionBlock implements Function2<Object, Object, Object> {
    public final RoomDatabase database;
    public final CancellableContinuation continuation;
    public final Function2 block;

    public TransactionBlock(RoomDatabase database, CancellableContinuation continuation, Function2 block) {
        this.database = database;
        this.continuation = continuation;
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        // The interceptor of the scope running this coroutine becomes the dispatcher the block
        // runs on.
        ContinuationInterceptor dispatcher = ((CoroutineScope) scope).getCoroutineContext().get(ContinuationInterceptor.Key);
        TransactionElement element = new TransactionElement(dispatcher);
        // The thread-local id is set to the element's identity hash, so code inside the block can
        // tell it is running within this transaction.
        CoroutineContext context = dispatcher.plus(element).plus(
                ThreadContextElementKt.asContextElement(database.getSuspendingTransactionId(), System.identityHashCode(element)));
        Continuation caller = (Continuation) completion;
        // If the block suspends, this continuation later passes its outcome, success or failure,
        // to the waiting caller and then resumes this coroutine with Unit.
        Object result = BuildersKt.withContext(context, block, new Continuation<Object>() {
            @Override
            public CoroutineContext getContext() {
                return caller.getContext();
            }

            @Override
            public void resumeWith(Object outcome) {
                continuation.resumeWith(outcome);
                caller.resumeWith(Unit.INSTANCE);
            }
        });
        // A suspended block leaves the resume to the continuation above; otherwise the result is
        // forwarded here at once.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        continuation.resumeWith(result);
        return Unit.INSTANCE;
    }
}
