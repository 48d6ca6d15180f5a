/*
 * Holds one camera output's surface, size and specs, and a pair of futures linked to each other,
 * so that close marks the holder closed and then completes closeCompleter.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

/**
 * One output surface handed to a camera consumer; it stays usable until closed.
 */
public final class ScannerHolder {
    public boolean closed;
    public final Surface surface;
    public final int targets;
    public final Size size;
    public final OutputSpec primaryInput;
    public final OutputSpec secondaryInput;
    /** Completes when the output is closed. */
    public final FutureResult closeCompleter = new FutureResult();
    /**
     * Must be declared after closeCompleter, since it is built from it; the constructor then
     * points closeCompleter back at this future.
     */
    public final ResultFuture surfaceFuture = new ResultFuture(closeCompleter);

    public ScannerHolder(Surface surface, int targets, Size size, OutputSpec primaryInput, OutputSpec secondaryInput) {
        this.surface = surface;
        this.targets = targets;
        this.size = size;
        this.primaryInput = primaryInput;
        this.secondaryInput = secondaryInput;
        closeCompleter.future = surfaceFuture;
    }

    public void close() {
        synchronized (this) {
            closed = true;
        }
        closeCompleter.set(null);
    }
}
