/*
 * Wraps a stream and reports end of stream once 1048577 bytes have been read or skipped. Every
 * read, skip and available call is capped by the remaining count, and mark and reset save and
 * restore that count together with the wrapped stream's position.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream
{
    public long remaining;
    /**
     * -1 means no mark was set, which reset rejects.
     */
    public long markedRemaining;
    
    public LimitedInputStream(final InputStream in) {
        super(in);
        this.markedRemaining = -1L;
        if (in == null) {
            throw new NullPointerException();
        }
        this.remaining = 1048577L;
    }
    
    @Override
    public final int available() throws IOException {
        // Example: 5000 available with 100 remaining gives 100.
        return (int)Math.min(this.in.available(), this.remaining);
    }
    
    @Override
    public final synchronized void mark(final int readlimit) {
        this.in.mark(readlimit);
        this.markedRemaining = this.remaining;
    }
    
    @Override
    public final int read() throws IOException {
        if (this.remaining == 0L) {
            return -1;
        }
        final int read = this.in.read();
        if (read != -1) {
            --this.remaining;
        }
        return read;
    }
    
    @Override
    public final int read(final byte[] b, final int off, final int len) throws IOException {
        if (this.remaining == 0L) {
            return -1;
        }
        // The request is capped: len 8192 with 100 remaining asks for only 100 bytes, and a -1
        // from the wrapped stream leaves the count unchanged.
        final int read = this.in.read(b, off, (int)Math.min(len, this.remaining));
        if (read != -1) {
            this.remaining -= read;
        }
        return read;
    }
    
    @Override
    public final synchronized void reset() throws IOException {
        // reset fails when the wrapped stream has no mark support or mark was never called.
        if (!this.in.markSupported()) {
            throw new IOException("Mark not supported");
        }
        if (this.markedRemaining == -1L) {
            throw new IOException("Mark not set");
        }
        this.in.reset();
        this.remaining = this.markedRemaining;
    }
    
    @Override
    public final long skip(final long n) throws IOException {
        final long skip = this.in.skip(Math.min(n, this.remaining));
        this.remaining -= skip;
        return skip;
    }
}
