package unnamed;

import kotlinx.coroutines.CoroutineDispatcher;

/** Stand-in for the camera pipeline's threads: the dispatcher camera work runs on and which defaults apply (flags). */
public final class PipeThreads {
    public final CoroutineDispatcher dispatcher;
    public final int flags;

    public PipeThreads(CoroutineDispatcher dispatcher, int flags) {
        this.dispatcher = dispatcher;
        this.flags = flags;
    }
}
