/*
 * Reads the body of a cached response as an InputStream. Whenever the bytes between position and
 * limit run out, it refills buffer from the underlying stream. Both read methods share that
 * window, and close closes the underlying stream. The buffer and stream fields must be set before
 * the first read.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

/**
 * The body of a cached response, read from its cache file through a buffer.
 */
public final class StreamSource extends InputStream {
    public byte[] buffer;
    public byte[] scratch;
    public InputStream stream;
    public TransferOptions options;
    public String url;
    private int position;
    private int limit;

    @Override
    public int read() throws IOException {
        // position equals limit both at the start, when both are 0, and after the window is used
        // up, so this one check also triggers the first fill.
        if (position == limit && !fill()) {
            return -1;
        }
        // Masking with 0xff yields 0 to 255, so a byte of value -1 is not mistaken for the end of
        // the stream.
        return buffer[position++] & 0xff;
    }

    @Override
    public int read(byte[] target, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        if (position == limit && !fill()) {
            return -1;
        }
        // Returns only what is left in the current window, without refilling. With 3 bytes left
        // and a length of 10 it returns 3, and the caller reads again for more.
        int count = Math.min(length, limit - position);
        System.arraycopy(buffer, position, target, offset, count);
        position += count;
        return count;
    }

    private boolean fill() throws IOException {
        int count = stream.read(buffer, 0, buffer.length);
        // A count of 0 is also treated as the end, so an underlying read that returns 0 ends this
        // stream.
        if (count <= 0) {
            return false;
        }
        position = 0;
        limit = count;
        return true;
    }

    @Override
    public void close() throws IOException {
        stream.close();
    }
}
