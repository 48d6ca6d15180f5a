/*
 * Inflates compressed bytes from a BufferedSource with a java.util.zip.Inflater, writing them
 * straight into the tail segment of a BufferSink. read repeats readInflated until it yields bytes,
 * returns -1 once the inflater finishes or needs a dictionary, or throws EOFException when the
 * source runs dry first. pendingInput ties the two sides together: it counts bytes of the source's
 * head segment given to the inflater but not yet skipped from the source. close ends the inflater
 * once, then closes the source.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public final class InflaterSource implements Source
{
    public final BufferedSource source;
    public final Inflater inflater;
    /**
     * Zero means the inflater holds no unskipped source bytes.
     */
    public int pendingInput;
    public boolean closed;

    public InflaterSource(final BufferedSource source, final Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }
    
    /**
     * Returns the bytes inflated in this one step, which may be 0 when the inflater needs more
     * input.
     */
    public final long readInflated(final long n, final BufferSink bufferSink) {
        final Inflater inflater = this.inflater;
        if (n >= 0L) {
            if (this.closed) {
                Logger5.illegalState("closed");
            }
            else {
                if (n != 0L) {
                    try {
                        final Segment tail = bufferSink.writableSegment(1);
                        // Output is capped at the tail's free space, 8192 minus limit; with limit
                        // 8000 and n 1000 this gives min(1000, 192) = 192.
                        final int toRead = (int)Math.min(n, 8192 - tail.limit);
                        // Input is refilled only after the inflater has used the earlier bytes, so
                        // no unread input is replaced.
                        if (inflater.needsInput() && !this.source.exhausted()) {
                            final Segment head = this.source.buffer.head;
                            this.pendingInput = head.limit - head.pos;
                            final byte[] data = head.data;
                            final int pos = head.pos;
                            final int pendingInput = this.pendingInput;
                            inflater.setInput(data, pos, pendingInput);
                        }
                        final int inflate = inflater.inflate(tail.data, tail.limit, toRead);
                        final int pendingInput2 = this.pendingInput;
                        if (pendingInput2 != 0) {
                            // If 500 bytes were handed over and 120 remain, 380 are skipped from
                            // the source and pendingInput drops to 120.
                            final int consumed = pendingInput2 - inflater.getRemaining();
                            this.pendingInput -= consumed;
                            this.source.skip(consumed);
                        }
                        if (inflate > 0) {
                            // Both the segment limit and the sink size grow, so the sink's total
                            // stays equal to its segments' contents.
                            tail.limit += inflate;
                            bufferSink.size += inflate;
                            return inflate;
                        }
                        // A tail that received nothing is unlinked and returned to the SegmentPool
                        // rather than left empty in the sink.
                        if (tail.pos == tail.limit) {
                            bufferSink.head = tail.pop();
                            SegmentPool.recycle(tail);
                        }
                    }
                    catch (DataFormatException ex) {
                        ErrorReporter.report(ex);
                        // The DataFormatException is reported, then rethrown wrapped in an
                        // IOException.
                        throw sneakyThrow(new IOException(ex));
                    }
                    return 0L;
                }
                return 0L;
            }
        }
        else {
            Logger5.illegalArgument(StringFormatter.prefixed(n, "byteCount < 0: "));
        }
        return 0L;
    }
    
    @Override
    public final Timeout timeout() {
        return this.source.upstream.timeout();
    }
    
    @Override
    public final void close() throws IOException {
        // A second close does nothing; after the first, readInflated takes its closed branch.
        if (this.closed) {
            return;
        }
        this.inflater.end();
        this.closed = true;
        this.source.close();
    }
    
    @Override
    public final long read(final long n, final BufferSink bufferSink) {
        // A zero-byte request returns at once without touching the inflater.
        if (n == 0L) {
            return 0L;
        }
        do {
            final long inflated = this.readInflated(n, bufferSink);
            if (inflated > 0L) {
                return inflated;
            }
            // Zero output with a finished inflater, or one needing a dictionary, is reported as
            // end of stream.
            if (this.inflater.finished() || this.inflater.needsDictionary()) {
                return -1L;
            }
        } while (!this.source.exhausted());
        throw sneakyThrow(new EOFException("source exhausted prematurely"));
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // Generics erase the cast, so the throwable escapes unchanged; the return type only lets
        // callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
