/*
 * Outgoing sink for one framed stream that buffers written bytes and sends them as data frames
 * limited by the peer's flow-control window. write appends to the buffer and emits frames while
 * 16384 or more bytes are buffered, and flush drains the buffer. close sends what remains with the
 * end-of-stream flag, or an empty final frame, then marks the sink closed and wakes any waiters.
 * emitFrame holds the stream's lock to wait for window space and reserve bytes, but writes the
 * frame outside that lock.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.TimeZone;

public final class FramedDataSink implements DataSink
{
    /**
     * Set under the stream's lock in close; emitFrame's wait loop stops once it is true.
     */
    public boolean closed;
    public final FramedStream stream;
    public final boolean outFinished;
    public final BufferSink buffer;
    
    public FramedDataSink(final FramedStream stream, final boolean outFinished) {
        this.stream = stream;
        this.outFinished = outFinished;
        this.buffer = new BufferSink();
    }
    
    @Override
    public final void write(final long n, final BufferSink bufferSink) {
        final TimeZone zone = Util.zone;
        this.buffer.write(n, bufferSink);
        // With ample window, one call sends the whole buffer; with only 10000 bytes of window left
        // and 40000 buffered, it sends 10000 and loops, waiting for more window.
        while (this.buffer.size >= 16384L) {
            this.emitFrame(false);
        }
    }
    
    public final void emitFrame(final boolean bl) {
        try {
            final FramedStream stream = this.stream;
            final long min;
            final boolean e;
            synchronized (stream) {
                stream.timeout.enter();
                try {
                    // The wait ends when the window has room, the sink is finished or closed, or
                    // the stream has an error code; interruption restores the flag and raises
                    // InterruptedIOException.
                    while (stream.bytesWritten >= stream.peerWindow && !this.outFinished && !this.closed && stream.errorCode() == null) {
                        try {
                            stream.wait();
                        }
                        catch (InterruptedException ex) {
                            Thread.currentThread().interrupt();
                            throw new InterruptedIOException();
                        }
                    }
                }
                finally {
                    stream.timeout.exit();
                }
                stream.checkOutputOpen();
                // Example: window 65535, 60000 already written and 10000 buffered sends 5535
                // bytes; the end flag is set only if this frame empties the buffer on a finishing
                // call.
                min = Math.min(stream.peerWindow - stream.bytesWritten, this.buffer.size);
                stream.bytesWritten += min;
                e = bl && min == this.buffer.size;
            }
            this.stream.timeout.enter();
            try {
                final FramedStream stream2 = this.stream;
                stream2.writer.data(stream2.id, e, this.buffer, min);
            }
            finally {
                this.stream.timeout.exit();
            }
        }
        catch (Throwable thrown) {
            // Any Throwable, including a checked IOException from the writer, is rethrown without
            // being wrapped.
            throw sneakyThrow(thrown);
        }
    }
    
    @Override
    public final Timeout timeout() {
        return this.stream.timeout;
    }
    
    @Override
    public final void close() {
        final FramedStream stream = this.stream;
        final TimeZone zone = Util.zone;
        final boolean noError;
        synchronized (stream) {
            if (this.closed) {
                return;
            }
            noError = stream.errorCode() == null;
        }
        final FramedStream stream2 = this.stream;
        // If the stream's sink is already marked finished, no final frame is sent.
        if (!stream2.sink.outFinished) {
            if (this.buffer.size > 0L) {
                while (this.buffer.size > 0L) {
                    this.emitFrame(true);
                }
            }
            else if (noError) {
                stream2.writer.data(stream2.id, true, null, 0L);
            }
        }
        final FramedStream stream3 = this.stream;
        synchronized (stream3) {
            this.closed = true;
            // Wakes threads blocked in emitFrame so they see the closed flag.
            stream3.notifyAll();
        }
        this.stream.writer.flush();
        this.stream.cleanupIfComplete();
    }
    
    @Override
    public final void flush() {
        final FramedStream em = this.stream;
        final TimeZone zone = Util.zone;
        synchronized (em) {
            em.checkOutputOpen();
        }
        // Every frame is followed by a writer flush.
        while (this.buffer.size > 0L) {
            this.emitFrame(false);
            this.stream.writer.flush();
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }
}
