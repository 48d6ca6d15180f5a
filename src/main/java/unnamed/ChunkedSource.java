/*
 * Reads an HTTP/1 body sent in chunked transfer coding from the codec's source and hands out only
 * the chunk data. Each read either parses the next hex size line or copies bytes from the current
 * chunk through the parent's read. Between calls, bytesRemaining and hasMoreChunks hold the
 * position. A zero-size chunk ends the body: its trailing headers go to the client's cookie jar
 * and reads return -1.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;
import okio.Buffer;
import okio.BufferedSource;

public final class ChunkedSource extends AbstractSource {
    /**
     * -1 before the first size line is read, otherwise the bytes left in the current chunk; 0
     * means the next read must first consume a line ending and then a new size line.
     */
    public long bytesRemaining;
    public final Http1Codec codec;
    /**
     * Turns false at the zero-size last chunk; after that read returns -1 and close skips
     * draining.
     */
    public boolean hasMoreChunks;
    public final RequestUrl url;

    public ChunkedSource(Http1Codec codec, RequestUrl url) {
        super(codec);
        this.codec = codec;
        this.bytesRemaining = -1L;
        this.hasMoreChunks = true;
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public final void close() {
        if (!this.closed) {
            if (this.hasMoreChunks) {
                boolean discarded = false;
                try {
                    // Reads and drops the rest of the body; a false result or an IOException
                    // leaves discarded false.
                    if (SourceUtil.discard(this, 100)) {
                        discarded = true;
                    }
                } catch (Exception e) {
                    // I/O failures while draining the rest of the body are ignored
                    if (!(e instanceof IOException)) {
                        throw e;
                    }
                }
                // If draining did not finish, the connection is marked for no new exchanges before
                // the internal close.
                if (!discarded) {
                    this.codec.connection.markNoNewExchanges();
                    closeInternal();
                }
            }
            this.closed = true;
        }
    }

    @Override
    public final long read(Buffer sinkBuffer, long byteCount) {
        try {
            if (!this.closed) {
                if (this.hasMoreChunks) {
                    Http1Codec codec = this.codec;
                    BufferedSource source = codec.source;
                    long remaining = this.bytesRemaining;
                    if (remaining == 0 || remaining == -1) {
                        // Consume the line ending that follows the previous chunk
                        if (remaining != -1) {
                            source.readUtf8LineStrict();
                        }
                        try {
                            // For a size line "1a;name=v" this reads 26 and leaves ";name=v",
                            // which passes; any other trailing text, or a negative size, becomes a
                            // ProtocolException.
                            this.bytesRemaining = source.readHexadecimalUnsignedLong();
                            String trim = source.readUtf8LineStrict().trim();
                            if (this.bytesRemaining < 0 || !(trim.isEmpty() || trim.startsWith(";"))) {
                                throw new ProtocolException("expected chunk size and optional extensions but was \"" + this.bytesRemaining + trim + "\"");
                            }
                        } catch (NumberFormatException e) {
                            throw new ProtocolException(e.getMessage());
                        }
                        // A zero-sized chunk ends the body and is followed by the trailing headers
                        if (this.bytesRemaining == 0) {
                            this.hasMoreChunks = false;
                            HeaderUtil.receiveHeaders(codec.client.cookieJar(), this.url, codec.readHeaders());
                            closeInternal();
                        }
                        if (!this.hasMoreChunks) {
                            return -1L;
                        }
                    }
                    // Each read is capped at the count asked, at 8192 bytes and at what remains of
                    // the chunk, so it never consumes the next line ending or size line.
                    long read = super.read(sinkBuffer, Math.min(byteCount, Math.min(8192L, this.bytesRemaining)));
                    if (read != -1) {
                        // For example, a 26-byte chunk read with byteCount 100 returns at most 26,
                        // leaving 0, so the next call reads the line ending and the next size.
                        this.bytesRemaining -= read;
                        return read;
                    }
                    // End of stream inside a chunk means a truncated body, so the connection is
                    // marked and closed before the exception is thrown.
                    codec.connection.markNoNewExchanges();
                    ProtocolException protocolException = new ProtocolException("unexpected end of stream");
                    closeInternal();
                    throw protocolException;
                }
                return -1L;
            }
            Logger5.fail("closed");
            return 0L;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }
}
