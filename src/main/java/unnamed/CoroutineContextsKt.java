package unnamed;

public abstract class CoroutineContextsKt {
    public static final ze1 and(ze1 context, ze1 addedContext, boolean isNewCoroutine) {
        boolean hasCopyable = (Boolean)context.A(Boolean.FALSE, new j91((byte)2));
        boolean addedHasCopyable = (Boolean)addedContext.A(Boolean.FALSE, new j91((byte)2));
        if (hasCopyable || addedHasCopyable) {
            j91 copyOperation = new j91((byte)3);
            EmptyContext empty = EmptyContext.INSTANCE;
            ze1 folded = (ze1)context.A(empty, copyOperation);
            if (addedHasCopyable) {
                addedContext = (ze1)addedContext.A(empty, new j91((byte)4));
            }
            return folded.O(addedContext);
        }
        return context.O(addedContext);
    }

    public static final ze1 applyContext(hf1 scope, ze1 context) {
        ze1 combined = CoroutineContextsKt.and(scope.l(), context, true);
        BackgroundDispatcher defaultDispatcher = dp1.a;
        // fall back to the default dispatcher when no interceptor is present
        if (combined != defaultDispatcher && combined.Q(DispatchInterceptor.KEY) == null) {
            combined = combined.O(defaultDispatcher);
        }
        return combined;
    }

    public static final StackFrameResumer resumeInCaller(ge1 continuation, ze1 context, Object state) {
        StackFrameResumer resumer = null;
        if (continuation instanceof CoroutineFrame && context.Q(ResumeMarker.KEY) != null) {
            CoroutineFrame frame = (CoroutineFrame)continuation;
            // walk up the caller frames until a resumer or the root is found
            while (!(frame instanceof CoroutineRoot) && (frame = frame.getCallerFrame()) != null) {
                if (!(frame instanceof StackFrameResumer)) continue;
                resumer = (StackFrameResumer)frame;
                break;
            }
            if (resumer != null) {
                resumer.saveThreadContext(context, state);
            }
            return resumer;
        }
        return resumer;
    }
}
