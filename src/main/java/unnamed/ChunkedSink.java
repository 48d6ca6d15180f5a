/*
 * Okio sink that frames request body bytes in HTTP/1.1 chunked transfer encoding on the codec's
 * shared sink. Each write emits one chunk. Close writes the terminating zero-length chunk,
 * detaches the timeout and records state 3 on the codec. Flush passes straight through until the
 * sink is closed.
 */
package unnamed;

import java.io.IOException;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingTimeout;
import okio.Sink;
import okio.Timeout;

public final class ChunkedSink implements Sink {

    /**
     * Wraps the codec sink's timeout so that close can swap in Timeout.NONE without replacing the
     * object callers already hold.
     */
    public final ForwardingTimeout timeout;

    public boolean closed;
    public final Http1Codec codec;

    public ChunkedSink(Http1Codec codec) {
        this.codec = codec;
        this.timeout = new ForwardingTimeout(codec.sink.timeout());
    }

    @Override
    public final void write(Buffer sinkBuffer, long byteCount) throws IOException {
        if (this.closed) {
            Logger5.throwIllegalState("closed");
            return;
        }
        // An empty write emits nothing, because a chunk of size zero would be read as the end of
        // the body.
        if (byteCount == 0) {
            return;
        }
        // Chunk size in hex, then the chunk data, each followed by CRLF
        BufferedSink sink = this.codec.sink;
        // Example: 26 bytes go out as "1a", CRLF, the 26 bytes, then CRLF.
        sink.writeHexadecimalUnsignedLong(byteCount);
        sink.writeUtf8("\r\n");
        sink.write(sinkBuffer, byteCount);
        sink.writeUtf8("\r\n");
    }

    @Override
    public final Timeout timeout() {
        return this.timeout;
    }

    @Override
    public final synchronized void close() throws IOException {
        // Repeated close calls return here, so the terminator is written only once.
        if (this.closed) {
            return;
        }
        this.closed = true;
        // Zero-length chunk terminates the body
        this.codec.sink.writeUtf8("0\r\n\r\n");
        ForwardingTimeout delegatingTimeout = this.timeout;
        Timeout deadlineTimeout = delegatingTimeout.delegate();
        // The delegate is detached first and the old one's deadline and timeout are then cleared,
        // so no limit set through this sink stays on the shared codec sink.
        delegatingTimeout.setDelegate(Timeout.NONE);
        deadlineTimeout.clearDeadline();
        deadlineTimeout.clearTimeout();
        this.codec.state = 3;
    }

    @Override
    public final synchronized void flush() throws IOException {
        if (this.closed) {
            return;
        }
        this.codec.sink.flush();
    }
}
