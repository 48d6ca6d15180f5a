package unnamed;

import kotlinx.coroutines.CompletableDeferred;

/**
 * Owns a piece of work whose end others wait on: job completes when the work is done.
 */
public final class Owner {
    public final CompletableDeferred job;

    public Owner(CompletableDeferred job) {
        this.job = job;
    }
}
