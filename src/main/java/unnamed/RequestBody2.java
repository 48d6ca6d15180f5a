/*
 * An abstract HTTP request body in the OkHttp style. Subclasses supply the media type and writeTo,
 * and may override the length, duplex and one-shot answers. sha256 streams the body through a
 * digesting sink that discards the bytes, so the body is never held whole. The static create
 * overloads build file, byte-string, file-descriptor or byte-array bodies, the byte-array ones
 * through RequestBodyFactory.
 */
package unnamed;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.nio.file.Path;
import java.util.Objects;

import okhttp3.MediaType;
import okio.BufferedSink;
import okio.ByteString;
import okio.Okio;

public abstract
class RequestBody2 {
    public static final
    RequestBodyFactory Companion = new RequestBodyFactory();

    public static final
    RequestBody2 EMPTY = new ByteStringRequestBody(null, ByteString.EMPTY);

    public
    long contentLength() {
        // Returns -1 for a length that is unknown before writing; subclasses with a fixed size
        // override this.
        return -1L;
    }

    public abstract
    MediaType contentType();

    public
    boolean isDuplex() {
        return false;
    }

    public
    boolean isOneShot() {
        return false;
    }

    public final
    ByteString sha256()
            throws IOException {
        // The written bytes end in NullSink, so only DigestSink's message digest keeps any trace
        // of them.
        NullSink blackholeSink = new NullSink();
        DigestSink hashingSink = new DigestSink(blackholeSink);
        BufferedSink digestBufferedSink = Okio.buffer(hashingSink);
        try {
            writeTo(digestBufferedSink);
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                Closer.closeSuppressed(digestBufferedSink, th);
            }
        }
        // Closing flushes any buffered bytes into the digest, which is why the digest is read only
        // after this close.
        digestBufferedSink.close();
        byte[] digest = hashingSink.messageDigest.digest();
        return ByteString.of(Objects.requireNonNull(digest));
    }

    public abstract
    void writeTo(BufferedSink bufferedSink) throws IOException;


    public static final
    RequestBody2 create(MediaType mediaType, File file) {
        Companion.getClass();
        // file.getClass() throws NullPointerException for a null file before any body is built.
        file.getClass();
        return new FileRequestBody(mediaType, file);
    }

    /**
     * Behaves like the overload above; only the argument order differs.
     */
    public static final
    RequestBody2 create(File file, MediaType mediaType) {
        Companion.getClass();
        file.getClass();
        return new FileRequestBody(mediaType, file);
    }


    public static final
    RequestBody2 create(Path path, Options options, MediaType mediaType) {
        Companion.getClass();
        throw null;
    }

    public static final
    RequestBody2 create(MediaType mediaType, ByteString byteString) {
        Companion.getClass();
        byteString.getClass();
        return new ByteStringRequestBody(mediaType, byteString);
    }

    public static final
    RequestBody2 create(ByteString byteString, MediaType mediaType) {
        Companion.getClass();
        byteString.getClass();
        return new ByteStringRequestBody(mediaType, byteString);
    }

    public static final
    RequestBody2 create(MediaType mediaType, String str) {
        Companion.getClass();
        str.getClass();
        return RequestBodyFactory.fromString(str, mediaType);
    }

    public static final
    RequestBody2 create(String str, MediaType mediaType) {
        Companion.getClass();
        // Unlike the overload above, str is not checked for null before fromString.
        return RequestBodyFactory.fromString(str, mediaType);
    }

    public static final
    RequestBody2 create(MediaType mediaType, byte[] bArr, int i11, int i12) {
        Companion.getClass();
        bArr.getClass();
        return RequestBodyFactory.fromBytes(mediaType, bArr, i11, i12);
    }

    public static final
    RequestBody2 create(MediaType mediaType, byte[] bArr, int i11) {
        Companion.getClass();
        bArr.getClass();
        return RequestBodyFactory.fromBytes(mediaType, bArr, i11, bArr.length);
    }

    public static final
    RequestBody2 create(FileDescriptor fileDescriptor, MediaType mediaType) {
        Companion.getClass();
        fileDescriptor.getClass();
        return new FileDescriptorRequestBody(fileDescriptor, mediaType);
    }

    public static final
    RequestBody2 create(MediaType mediaType, byte[] bArr) {
        Companion.getClass();
        bArr.getClass();
        return RequestBodyFactory.fromBytes(mediaType, bArr, 0, bArr.length);
    }

    public static final
    RequestBody2 create(byte[] bArr, MediaType mediaType) {
        Companion.getClass();
        bArr.getClass();
        return RequestBodyFactory.fromBytesWithDefaults(mediaType, bArr, 0, 6);
    }

    public static final
    RequestBody2 create(byte[] bArr) {
        Companion.getClass();
        bArr.getClass();
        return RequestBodyFactory.fromBytesWithDefaults(null, bArr, 0, 7);
    }

    public static final
    RequestBody2 create(byte[] bArr, MediaType mediaType, int i11, int i12) {
        // bArr is not checked for null here, unlike most of the byte-array overloads.
        Companion.getClass();
        return RequestBodyFactory.fromBytes(mediaType, bArr, i11, i12);
    }

    public static final
    RequestBody2 create(byte[] bArr, MediaType mediaType, int i11) {
        Companion.getClass();
        bArr.getClass();
        return RequestBodyFactory.fromBytesWithDefaults(mediaType, bArr, i11, 4);
    }
}
