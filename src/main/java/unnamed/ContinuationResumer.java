/*
 * Turns a one-argument callback into completion of a waiting coroutine. invoke casts its argument
 * to Throwable and then ignores it. Type 0 completes a CompletableDeferred and any other type
 * resumes a Continuation, each with Unit, and Unit is returned.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CompletableDeferred;

public final class ContinuationResumer implements ConnectionFunction {
    public final byte resumeType;
    public final Object continuation;

    @Override
    public final Object invoke(Object obj) {
        // A null argument passes this cast; any non-Throwable object fails with
        // ClassCastException.
        Throwable throwable = (Throwable)obj;
        Unit result = Unit.INSTANCE;

        switch (this.resumeType) {
            case 0: {
                ((CompletableDeferred) this.continuation).complete(result);
                return result;
            }
            default: {
                ((Continuation) this.continuation).resumeWith(result);
                return result;
            }
        }
    }

    public ContinuationResumer(Object continuation, byte type) {
        this.resumeType = type;
        this.continuation = continuation;
    }
}
