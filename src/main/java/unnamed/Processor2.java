package unnamed;

/**
 * A camera surface shared by the outputs made from it: each use is counted, a closed surface
 * takes no new use, and at most one output is linked to it.
 */
public final class Processor2 {
    public ScannerHolder linkedOutput;
    public int useCount;
    public boolean closed;

    public synchronized void process() throws ProcessException {
        if (closed) {
            throw new ProcessException("Cannot begin use on a closed surface.");
        }
        useCount++;
    }

    public synchronized void release() {
        if (useCount == 0) {
            throw new IllegalStateException("Decrementing use count occurs more times than incrementing");
        }
        useCount--;
    }
}
