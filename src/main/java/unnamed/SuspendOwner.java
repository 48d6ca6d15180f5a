package unnamed;

import java.util.concurrent.CountDownLatch;

import kotlin.coroutines.Continuation;

/**
 * Owner of a suspending step: execute runs the step with the continuation that carries its state;
 * waiters block on latch until the owner releases it.
 */
public abstract class SuspendOwner {
    public final CountDownLatch latch = new CountDownLatch(1);

    public abstract Object execute(Continuation continuation);
}
