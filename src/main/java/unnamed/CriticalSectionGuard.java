package unnamed;

/** Runs critical sections one at a time, on the caller's thread. */
public final class CriticalSectionGuard {
    private final Object lock = new Object();

    public void enqueue(Runnable section) {
        synchronized (lock) {
            section.run();
        }
    }
}
