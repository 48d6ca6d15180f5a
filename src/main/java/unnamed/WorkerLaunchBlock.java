/*
 * A coroutine block that ignores its scope argument, continuation and kind, and returns what
 * runner.launch gives. The shown launch throws IllegalStateException, so invoking this block
 * throws it as well.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Stand-in for the newer WorkManager's coroutine block that launches a WorkRunner. */
public final class WorkerLaunchBlock implements Function2<Object, Object, Object> {
    public final byte kind;
    public final WorkRunner runner;
    public final Continuation continuation;

    public WorkerLaunchBlock(WorkRunner runner, Continuation continuation, byte kind) {
        this.kind = kind;
        this.runner = runner;
        this.continuation = continuation;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return runner.launch();
    }
}
