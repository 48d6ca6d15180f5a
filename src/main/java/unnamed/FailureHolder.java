package unnamed;

public final class FailureHolder {
    static {
        // The instance built here is discarded; only its construction runs, once, when the class
        // loads.
        new FailureHolder(new MessageException("Failure occurred while trying to finish a future."));
    }

    /**
     * The cause of the failure, never null.
     */
    public final Throwable cause;

    /**
     * @param cause The cause of the failure.
     */
    public FailureHolder(Throwable cause) {
        // Rejecting null here is what keeps the documented never-null guarantee on cause.
        if (cause == null)
            throw new NullPointerException();
        this.cause = cause;
    }
}
