/*
 * Base for cipher factories that leave the stream wrapping to two fixed classes. wrapOutput passes
 * this factory, the file stream and the given bytes to an EncryptingOutputStream, and wrapInput
 * does the same with a DecryptingInputStream. Subclasses supply only createCipher, the size values
 * and the parameters those streams can query.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;

public abstract class StreamCipherBase implements CipherFactory {
    public abstract CipherEngine createCipher(byte[] data) throws InvalidKeyException;

    public abstract int getBlockSize();

    public abstract int getIvLength();

    public abstract int getKeySize();

    public abstract CipherParams getParams();

    public abstract int getTagLength();

    @Override // unnamed.CipherFactory
    public final OutputStream wrapOutput(FileOutputStream fileOutputStream, byte[] data) throws IOException, InvalidKeyException {
        return new EncryptingOutputStream(this, fileOutputStream, data);
    }

    @Override // unnamed.CipherFactory
    public final InputStream wrapInput(InputStream inputStream, byte[] data) {
        return new DecryptingInputStream(this, inputStream, data);
    }
}
