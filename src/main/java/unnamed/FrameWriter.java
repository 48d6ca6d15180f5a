package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import okhttp3.internal.http2.ErrorCode;

/**
 * Writes an HTTP/2 connection's control frames to its output: each frame is a 9-byte header
 * (24-bit length, type, flags, 31-bit stream id) and its payload, flushed at once.
 */
public final class FrameWriter {
    public final DataOutputStream out;

    public FrameWriter(OutputStream out) {
        this.out = new DataOutputStream(out);
    }

    /** A PING frame (type 6) on stream 0 with its 8-byte payload; ack sets the ACK flag. */
    public synchronized void ping(boolean ack, int payload1, int payload2) throws IOException {
        frameHeader(0, 8, 6, ack ? 1 : 0);
        out.writeInt(payload1);
        out.writeInt(payload2);
        out.flush();
    }

    /** A RST_STREAM frame (type 3) ending one stream with its error code. */
    public synchronized void resetStream(int streamId, ErrorCode errorCode) throws IOException {
        frameHeader(streamId, 4, 3, 0);
        out.writeInt(errorCode.httpCode);
        out.flush();
    }

    public synchronized void close() throws IOException {
        out.close();
    }

    private void frameHeader(int streamId, int length, int type, int flags) throws IOException {
        out.writeByte((length >>> 16) & 0xff);
        out.writeByte((length >>> 8) & 0xff);
        out.writeByte(length & 0xff);
        out.writeByte(type);
        out.writeByte(flags);
        out.writeInt(streamId & 0x7fffffff);
    }
}
