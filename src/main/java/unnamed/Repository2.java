package unnamed;

import kotlin.coroutines.Continuation;

/** A repository whose work runs as a suspending call, re-entered with the continuation that holds its state. */
public abstract class Repository2 {
    public abstract Object execute(Object argument, Continuation continuation);
}
