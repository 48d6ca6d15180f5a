/*
 * Wraps one call on an UncheckedFilterReader as an IORunnable. Kind 0 closes the reader and any
 * other kind resets it, and the kind is fixed at construction.
 */
package unnamed;

import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedFilterReader;

public final class ReaderTask implements IORunnable {
    public final byte kind;
    public final UncheckedFilterReader reader;

    // Runs one of the reader's operations, chosen by kind
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                this.reader.close();
                return;
            default:
                this.reader.reset();
        }
    }

    public ReaderTask(UncheckedFilterReader reader, byte kind) {
        this.kind = kind;
        this.reader = reader;
    }
}
