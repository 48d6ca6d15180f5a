package unnamed;

/** Work handed to an executor together with the future result it completes. */
public final class PendingWork {
}
