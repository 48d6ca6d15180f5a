package unnamed;

/** A shared helper object built with a kind, kept by the caches and processors that hold it. */
public final class ZipHeaderSource {
    public final byte kind;

    public ZipHeaderSource(byte kind) {
        this.kind = kind;
    }

    /** Runs a queued task on the calling thread. */
    public void process(Runnable task) {
        task.run();
    }
}
