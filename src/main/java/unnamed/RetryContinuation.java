package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class RetryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public boolean started;
    public Session session;
    public ResolverContext service;
    public ResultChannel request;

    @Override
    public final Object invokeSuspend(Object obj) {
        result = obj;
        label |= Integer.MIN_VALUE;
        return ContinuationHelper.execute(null, null, false, this);
    }

    public RetryContinuation(Continuation continuation) {
        super(continuation);
    }
}
