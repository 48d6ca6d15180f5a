package unnamed;

import kotlin.coroutines.CoroutineContext;

/**
 * Context key that marks a coroutine resumed in its caller's frame without a dispatch; the frame walk
 * in CoroutineContextsKt.resumeInCaller looks for it.
 */
public final class ResumeMarker implements CoroutineContext.Key<CoroutineContext.Element> {
    public static final ResumeMarker KEY = new ResumeMarker();
}
