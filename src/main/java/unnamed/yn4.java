/*
 * A Closeable whose read takes a long count and an okio Buffer and returns a long, and which
 * exposes a Timeout.
 */
package unnamed;

import java.io.Closeable;

import okio.Buffer;
import okio.Timeout;

public interface yn4 extends Closeable {
    long read(long count, Buffer sink);

    Timeout timeout();
}
