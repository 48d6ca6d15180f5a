/*
 * Wraps another okio sink so every byte written through it is also hashed with SHA-256, the
 * running digest being readable from messageDigest.
 */
package unnamed;

import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

/** A sink that passes its bytes on and feeds them to a SHA-256 digest. */
public final class DigestSink extends ForwardingSink {
    public final MessageDigest messageDigest;

    public DigestSink(Sink delegate) {
        super(delegate);
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // Hashes a clone of the buffer, because reading bytes consumes them and the original must
        // still reach the delegate.
        messageDigest.update(source.clone().readByteArray(byteCount));
        super.write(source, byteCount);
    }
}
