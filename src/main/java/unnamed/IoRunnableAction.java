/*
 * Adapts three I/O actions to IORunnable, chosen by a kind byte: 0 closes an
 * UncheckedBufferedReader, 1 resets one, and any other value removes the current element of an
 * IOIterator.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.io.function.IOIterator;
import org.apache.commons.io.function.IORunnable;
import org.apache.commons.io.input.UncheckedBufferedReader;

public final class IoRunnableAction implements IORunnable {
    public final byte kind;
    public final Object target;

    public IoRunnableAction(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override // org.apache.commons.io.function.IORunnable
    public final void run() throws IOException {
        byte b = this.kind;
        Object obj = this.target;
        // The target is cast inside each branch, so a kind that does not match the stored object's
        // type fails with ClassCastException when run.
        switch (b) {
            case 0:
                ((UncheckedBufferedReader) obj).close();
                return;
            case 1:
                ((UncheckedBufferedReader) obj).reset();
                return;
            default:
                ((IOIterator) obj).remove();
        }
    }
}
