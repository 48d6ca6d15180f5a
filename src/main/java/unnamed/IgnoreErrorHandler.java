package unnamed;

public final class IgnoreErrorHandler extends EmptyJobHandle {
    @Override
    public final boolean handleFailure(Throwable th) {
        return false;
    }

    public IgnoreErrorHandler(CancellableJob cancellableJob) {
        super(cancellableJob);
    }
}
