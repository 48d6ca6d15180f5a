/*
 * An okio Sink that discards whatever is written by skipping that many bytes from the source
 * buffer. It has no timeout, and close and flush do nothing.
 */
package unnamed;

import java.io.IOException;

import okio.Buffer;
import okio.Sink;
import okio.Timeout;

public final class NullSink implements Sink {
    @Override
    public final void write(Buffer buffer, long j) throws IOException {
        buffer.skip(j);
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }
}
