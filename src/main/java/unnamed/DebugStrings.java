/*
 * Builds debug text for objects and continuations. toSafeString never throws from a failing
 * toString: it falls back to class name plus identity hash in hex.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.internal.DispatchedContinuation;

public abstract class DebugStrings {
    /**
     * A shared zero-length array, so callers need not allocate their own empty arrays.
     */
    public static final byte[] EMPTY_BYTES = new byte[0];

    public static final String identityHashString(Object obj) {
        return Integer.toHexString(System.identityHashCode(obj));
    }

    public static final String toSafeString(Continuation resumable) {
        if (resumable instanceof DispatchedContinuation) {
            return ((DispatchedContinuation) resumable).toString();
        }
        Object description;
        try {
            // Plain objects print as "toString@hexHash"; a throw from toString is caught and held
            // as a Failure rather than passed on.
            description = resumable + "@" + identityHashString(resumable);
        } catch (Throwable error) {
            description = new Failure(error);
        }
        // Falls back to the class name when toString() failed
        if (NullSafeUtil.exceptionOrNull(description) != null) {
            return resumable.getClass().getName() + '@' + identityHashString(resumable);
        }
        return (String) description;
    }
}
