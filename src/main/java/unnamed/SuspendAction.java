/*
 * A one-argument suspend lambda that also serves as a ConnectionFunction. invoke uses create to
 * build a fresh copy bound to the given continuation and runs its invokeSuspend with Unit. Mode 0
 * clears the ResultHolder's value and returns a ResultValue that carries a CameraError(13). The
 * other mode waits on the SuspendOwner's latch and returns Unit.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class SuspendAction extends SuspendLambda implements ConnectionFunction {

    public final byte mode;
    public final Object target;

        public SuspendAction(Object obj, Continuation continuation, byte mode) {
            super(1, continuation);
            this.mode = mode;
            this.target = obj;
        }

    @Override
    public final Continuation create(Continuation continuation) {
            switch (this.mode) {
                case 0:
                    // The copy keeps the same target and mode, so each invocation has its own
                    // continuation state and the original instance is never resumed.
                    return new SuspendAction((ResultHolder) this.target, continuation, (byte) 0);
                default:
                    return new SuspendAction((SuspendOwner) this.target, continuation, (byte) 1);
            }
        }

    @Override
    public final Object invoke(Object obj) {
            byte mode = this.mode;
            Unit unit = Unit.INSTANCE;
            Continuation continuation = (Continuation) obj;
            switch (mode) {
                case 0:
                    // Mode 0 returns what invokeSuspend produced, while the other mode discards it
                    // and always returns Unit.
                    return ((SuspendAction) create(continuation)).invokeSuspend(unit);
                default:
                    ((SuspendAction) create(continuation)).invokeSuspend(unit);
                    return unit;
            }
        }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            switch (this.mode) {
                case 0:
                    // throwOnFailure rethrows the failure if the lambda was resumed with a failed
                    // result, before any state is touched.
                    ResultKt.throwOnFailure(obj);
                    ((ResultHolder) this.target).value = null;
                    return new ResultValue(null, new CameraError(13), 1);
                default:
                    ResultKt.throwOnFailure(obj);
                    ((SuspendOwner) this.target).latch.await();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Any throwable, including a checked one from await, leaves unchanged. The outer throw
            // only lets the method compile, because sneakyThrow itself never returns.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
