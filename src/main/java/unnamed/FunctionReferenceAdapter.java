/*
 * Lets a Kotlin caller hold a bound method reference as a Function1: the superclass keeps the
 * receiver, owner, name and signature, and invoke dispatches on kind.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * A bound reference to a one-argument method, handed on as a function: kind 2 is
 * CompletionCallback.invoke(Throwable).
 */
public final class FunctionReferenceAdapter extends FunctionReferenceImpl implements Function1 {
    public final byte kind;

    public FunctionReferenceAdapter(int arity, Object receiver, Class owner, String name, String signature,
                                    int flags, byte kind) {
        super(arity, receiver, owner, name, signature, flags);
        this.kind = kind;
    }

    @Override
    public Object invoke(Object arg) {
        // Any kind takes the default branch: the argument is cast to Throwable, passed to the
        // bound CompletionCallback, and Unit is returned.
        switch (kind) {
            default:
                ((CompletionCallback) getBoundReceiver()).invoke((Throwable) arg);
                return Unit.INSTANCE;
        }
    }
}
