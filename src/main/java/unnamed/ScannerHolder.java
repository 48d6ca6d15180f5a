package unnamed;

/**
 * One output surface handed to a camera consumer; it stays usable until closed.
 */
public final class ScannerHolder {
    public boolean closed;

    public void close() {
        synchronized (this) {
            closed = true;
        }
    }
}
