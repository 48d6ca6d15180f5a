package unnamed;

import kotlinx.coroutines.CompletedExceptionally;

public final class CompletableResult extends JobCore implements UpdateResult {
    public CompletableResult() {
        super(true);
        initParent(null);
    }

    @Override
    public final FragmentStore awaitClause() {
        return awaitClauseInternal();
    }

    public final boolean completeExceptionally(Throwable th) {
        return tryComplete(new CompletedExceptionally(th, false));
    }

    @Override
    public final Object await(Resumable continuation) {
        return awaitInternal(continuation);
    }
}
