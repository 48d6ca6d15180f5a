package unnamed;

/** Told once a batch of work has completed. */
public interface CompletionCallback2 {
    void onComplete();
}
