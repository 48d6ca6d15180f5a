package unnamed;

public abstract class CoroutineRunner2 {

    /**
     * Runs the lambda on the calling thread. A throw becomes a ga1 result instead of escaping. A
     * suspended result is returned as is.
     */
    public static final Object runUndispatched(he4 receiver, he4 completion, yd2 lambda) {
        try {
            Object result;
            try {
                if (!(lambda instanceof zl)) {
                    result = pl7.b(lambda, completion, receiver);
                } else {
                    j75.b(2, lambda);
                    Object invokeResult = lambda.invoke(completion, receiver);
                    result = invokeResult;
                }
            } catch (Throwable t) {
                ga1 wrapper = new ga1(t, false);
                result = wrapper;
            }

            Object coroutineSuspended = if1.COROUTINE_SUSPENDED;
            if (result != coroutineSuspended) {
                Object resumed = receiver.V(result);
                // bv2.b from V means still suspended. A ga1 rethrows its stored throwable, and any
                // other value is unwrapped by bv2.a.
                if (resumed != bv2.b) {
                    if (!(resumed instanceof ga1)) {
                        result = bv2.a(resumed);
                    } else {
                        ga1 wrapper2 = (ga1) resumed;
                        throw wrapper2.a;
                    }
                } else {
                    result = coroutineSuspended;
                }
            }
            return result;
        } catch (Throwable t) {
            throw rethrowUnchecked(t);
        }
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable t) throws T {
        throw (T) t;
    }
}
