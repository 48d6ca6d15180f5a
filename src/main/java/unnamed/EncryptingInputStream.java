/*
 * Sits between a response body's stream and whoever reads it, so reading also feeds the sink.
 * read(byte[]) carries all the logic: it keeps a partly filled plaintext block in buffer between
 * calls and flushes the last partial block when the source reports end of stream. A failed write
 * aborts the sink and is rethrown, and an empty cipher result throws EncryptException. close
 * releases both the source and the sink's stream.
 */
package unnamed;

import com.huawei.hms.network.httpclient.ResponseBody;
import com.huawei.secure.android.common.encrypt.aes.AesGcm;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

// Encrypts what is read in 8 KiB blocks and writes each block to the sink.
public final class EncryptingInputStream extends InputStream {
    /**
     * Plaintext block; bytes wait here until 8192 are gathered or the source ends.
     */
    public final byte[] buffer;
    public int bufferLength;
    public final InputStream delegate;
    /**
     * Byte count from the latest delegate read, or -1 at end of stream; it is also what read
     * returns.
     */
    public int lastRead;
    /**
     * Free space in the block at the last fill, used to split a read that overflows the block.
     */
    public int remaining;
    public final ResponseSink sink;
    /**
     * Running byte total since the last 16 MiB reset.
     */
    public int totalWritten;

    @Override // java.io.InputStream
    public final int read() {
        return 0;
    }

    public EncryptingInputStream(ResponseBody responseBody, ResponseSink responseSink) {
        byte[] block = new byte[8192];
        this.buffer = block;
        this.bufferLength = 0;
        this.remaining = 0;
        this.totalWritten = 0;
        // A missing body or stream fails construction.
        if (responseBody == null || responseBody.getInputStream() == null) {
            ErrorReporter.report("ResponseBody delegrate == null");
            throw null;
        }
        this.delegate = responseBody.getInputStream();
        this.sink = responseSink;
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        this.delegate.close();
        OutputStreamHolder outputStreamHolder = (OutputStreamHolder) this.sink.stream;
        if (outputStreamHolder != null) {
            outputStreamHolder.close();
        }
    }

    @Override // java.io.InputStream
    public final int read(byte[] bytes) throws IOException {
        // Reads as much as fits in the caller's array, up to the free block space plus one more
        // block. The caller gets plain bytes; the sink gets ciphertext.
        this.lastRead = this.delegate.read(bytes, 0, Math.min(bytes.length, 16384 - this.bufferLength));
        byte[] block = this.buffer;
        ResponseSink responseSink = this.sink;
        if (this.lastRead == -1) {
            int length = this.bufferLength;
            // Only a non-empty tail is encrypted. A source whose length is a multiple of 8192
            // leaves bufferLength at 0, so no extra record is written at the end.
            if (length > 0) {
                // The tail is copied out so that only the filled bytes are encrypted; the
                // full-block path encrypts buffer directly.
                byte[] encrypted = AesGcm.encrypt(Arrays.copyOfRange(block, 0, length), CipherParams.getParams(true));
                if (encrypted == null || encrypted.length == 0) {
                    throw new EncryptException("Encrypt body failed");
                }
                if (encrypted.length != 0) {
                    try {
                        OutputStreamHolder outputStreamHolder = (OutputStreamHolder) responseSink.stream;
                        if (outputStreamHolder != null) {
                            outputStreamHolder.write(encrypted);
                        }
                    } catch (IOException e) {
                        responseSink.abort();
                        throw e;
                    }
                }
                // Resetting the count stops a repeated read after end of stream from writing the
                // tail twice.
                this.bufferLength = 0;
            }
            return this.lastRead;
        }
        byte[] chunk = Arrays.copyOfRange(bytes, 0, this.lastRead);
        int written = this.totalWritten;
        int read = this.lastRead;
        this.totalWritten = written + read;
        // Past 16777216 bytes in total, the sink is aborted and the count restarts at zero;
        // reading still goes on.
        if (written + read > 16777216) {
            responseSink.abort();
            this.totalWritten = 0;
        }
        int offset = this.bufferLength;
        int free = 8192 - offset;
        this.remaining = free;
        int count = this.lastRead;
        // Example: with 3000 bytes buffered, free is 5192, and a read of 4000 just appends,
        // leaving 7192 buffered.
        if (count < free) {
            System.arraycopy(chunk, 0, block, offset, count);
            this.bufferLength += this.lastRead;
        } else {
            System.arraycopy(chunk, 0, block, offset, free);
            byte[] encrypted2 = AesGcm.encrypt(block, CipherParams.getParams(true));
            if (encrypted2 == null || encrypted2.length == 0) {
                throw new EncryptException("Encrypt body failed");
            }
            if (encrypted2.length != 0) {
                try {
                    OutputStreamHolder outputStreamHolder2 = (OutputStreamHolder) responseSink.stream;
                    if (outputStreamHolder2 != null) {
                        outputStreamHolder2.write(encrypted2);
                    }
                } catch (IOException e2) {
                    responseSink.abort();
                    throw e2;
                }
            }
            int total = this.lastRead;
            int copied = this.remaining;
            int rest = total - copied;
            System.arraycopy(chunk, copied, block, 0, rest);
            this.bufferLength = rest;
        }
        return this.lastRead;
    }
}
