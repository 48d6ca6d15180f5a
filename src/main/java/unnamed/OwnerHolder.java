package unnamed;

import kotlin.coroutines.Continuation;

/** Owner of a suspending call that re-enters it with the continuation that carries its state. */
public interface OwnerHolder {
    Object resume(Continuation continuation);
}
