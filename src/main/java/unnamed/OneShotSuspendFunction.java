/*
 * Kotlin suspend lambda with two parameters that hands back its first argument and clears the
 * shared holder's value. invoke builds a fresh instance through create, storing the argument in
 * result, and runs invokeSuspend on it once with Unit. invokeSuspend rethrows any failure carried
 * in its input, sets holder.value to null and returns the stored ResultValue without suspending.
 * Both kinds take exactly the same path.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OneShotSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final byte kind;
    public final ResultHolder holder;
    public Object result;

    @Override // SuspendLambda
    public final Continuation create(Object obj, Continuation continuation) {
        byte b = this.kind;
        ResultHolder resultHolder = this.holder;
        switch (b) {
            case 0:
                OneShotSuspendFunction oneShotSuspendFunction = new OneShotSuspendFunction(resultHolder, continuation, (byte) 0);
                oneShotSuspendFunction.result = obj;
                return oneShotSuspendFunction;
            default:
                OneShotSuspendFunction oneShotSuspendFunction2 = new OneShotSuspendFunction(resultHolder, continuation, (byte) 1);
                oneShotSuspendFunction2.result = obj;
                return oneShotSuspendFunction2;
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        // The first argument must be a ResultValue; any other type fails with ClassCastException.
        ResultValue resultValue = (ResultValue) obj;
        Continuation continuation = (Continuation) obj2;
        switch (b) {
            case 0:
                return ((OneShotSuspendFunction) create(resultValue, continuation)).invokeSuspend(unit);
            default:
                return ((OneShotSuspendFunction) create(resultValue, continuation)).invokeSuspend(unit);
        }
    }

    @Override // SuspendLambda
    public final Object invokeSuspend(Object obj) {
        byte b = this.kind;
        ResultHolder resultHolder = this.holder;
        switch (b) {
            case 0:
                // throwOnFailure rethrows only if obj is a failed Result; the Unit passed by
                // invoke goes through.
                ResultKt.throwOnFailure(obj);
                ResultValue resultValue = (ResultValue) this.result;
                // The holder is cleared whatever it held. The value returned is the lambda's
                // argument, not the holder's content.
                resultHolder.value = null;
                return resultValue;
            default:
                ResultKt.throwOnFailure(obj);
                ResultValue resultValue2 = (ResultValue) this.result;
                resultHolder.value = null;
                return resultValue2;
        }
    }

    public OneShotSuspendFunction(ResultHolder resultHolder, Continuation continuation, byte b) {
        // Arity 2 counts the value argument and the continuation.
        super(2, continuation);
        this.kind = b;
        this.holder = resultHolder;
    }
}
