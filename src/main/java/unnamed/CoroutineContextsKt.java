/*
 * Merges coroutine contexts and finds a caller frame that can be handed thread-context state.
 * `and` folds each context with `CopyableElementFold` to decide whether a plain `plus` is enough
 * or the elements must first be refolded. `applyContext` builds on `and` to combine a scope's
 * context with an added one and then makes sure an interceptor is present. `resumeInCaller` walks
 * a continuation's caller frames to find an `UndispatchedCoroutine` and passes it the context and
 * state.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.UndispatchedCoroutine;

public abstract class CoroutineContextsKt {
    public static final CoroutineContext and(CoroutineContext context, CoroutineContext addedContext, boolean isNewCoroutine) {
        // Folding from `FALSE` yields a `Boolean` for each side; when both come back false, the
        // refolding below is skipped and the result is just `context.plus(addedContext)`.
        boolean hasCopyable = (Boolean)context.fold(Boolean.FALSE, new CopyableElementFold((byte)2));
        boolean addedHasCopyable = (Boolean)addedContext.fold(Boolean.FALSE, new CopyableElementFold((byte)2));
        if (hasCopyable || addedHasCopyable) {
            CopyableElementFold copyOperation = new CopyableElementFold((byte)3);
            EmptyCoroutineContext empty = EmptyCoroutineContext.INSTANCE;
            // The base context is rebuilt from `EmptyCoroutineContext` with its own fold
            // operation, while the added context is refolded only when its own check was true;
            // otherwise it goes into `plus` unchanged.
            CoroutineContext folded = (CoroutineContext)context.fold(empty, copyOperation);
            if (addedHasCopyable) {
                addedContext = (CoroutineContext)addedContext.fold(empty, new CopyableElementFold((byte)4));
            }
            // `plus` lets right-hand elements replace left-hand ones with the same key, so
            // elements of the added context win over those of the base context.
            return folded.plus(addedContext);
        }
        return context.plus(addedContext);
    }

    public static final CoroutineContext applyContext(CoroutineScope scope, CoroutineContext context) {
        // The scope's context is the base and the supplied context is layered on top, so a
        // dispatcher or other element passed in replaces the scope's element with the same key.
        CoroutineContext combined = CoroutineContextsKt.and(scope.getCoroutineContext(), context, true);
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        // fall back to the default dispatcher when no interceptor is present
        if (combined != defaultDispatcher && combined.get(ContinuationInterceptor.Key) == null) {
            combined = combined.plus(defaultDispatcher);
        }
        return combined;
    }

    public static final UndispatchedCoroutine<?> resumeInCaller(Continuation<?> continuation, CoroutineContext context, Object state) {
        UndispatchedCoroutine<?> resumer = null;
        // Without a `CoroutineStackFrame` or without a `ResumeMarker.KEY` entry in the context, no
        // frames are searched and null is returned.
        if (continuation instanceof CoroutineStackFrame && context.get(ResumeMarker.KEY) != null) {
            CoroutineStackFrame frame = (CoroutineStackFrame)continuation;
            // walk up the caller frames until a resumer or the root is found
            while (!(frame instanceof DispatchedCoroutine) && (frame = frame.getCallerFrame()) != null) {
                if (!(frame instanceof UndispatchedCoroutine)) continue;
                resumer = (UndispatchedCoroutine<?>)frame;
                break;
            }
            if (resumer != null) {
                // Only the first `UndispatchedCoroutine` met on the walk receives the context and
                // state; frames farther up are not visited.
                resumer.saveThreadContext(context, state);
            }
            return resumer;
        }
        return resumer;
    }
}
