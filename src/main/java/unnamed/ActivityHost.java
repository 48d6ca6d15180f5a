package unnamed;

/** Stand-in for the newer WorkManager's work launcher: delegate is the WorkProcessor it starts work on. */
public final class ActivityHost {
    public final Object delegate;

    public ActivityHost(Object delegate) {
        this.delegate = delegate;
    }
}
