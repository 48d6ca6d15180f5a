package unnamed;

import kotlin.coroutines.Continuation;

/** A suspending operation of one argument; it returns its result or the suspended marker. */
public interface SuspendingOperation {
    Object run(Object argument, Continuation continuation);
}
