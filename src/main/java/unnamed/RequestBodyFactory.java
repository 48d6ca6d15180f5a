package unnamed;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okio.ByteString;

/** Builds the request bodies that RequestBody2's create methods hand out. */
public final class RequestBodyFactory {

    /** The string encoded in the media type's charset, UTF-8 (added to the type) when it names none. */
    public static RequestBody2 fromString(String str, MediaType mediaType) {
        Charset charset = StandardCharsets.UTF_8;
        if (mediaType != null) {
            Charset named = mediaType.charset();
            if (named == null) {
                mediaType = MediaType.parse(mediaType + "; charset=utf-8");
            } else {
                charset = named;
            }
        }
        return new ByteStringRequestBody(mediaType, ByteString.of(str.getBytes(charset)));
    }

    public static RequestBody2 fromBytes(MediaType mediaType, byte[] bytes, int offset, int byteCount) {
        if ((offset | byteCount) < 0 || offset > bytes.length || bytes.length - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + bytes.length + " offset=" + offset + " byteCount=" + byteCount);
        }
        return new ByteStringRequestBody(mediaType, ByteString.of(bytes, offset, byteCount));
    }

    /**
     * Bit 1 of mask drops the media type, bit 2 starts at offset 0; the body runs from the offset to
     * the end of the array.
     */
    public static RequestBody2 fromBytesWithDefaults(MediaType mediaType, byte[] bytes, int offset, int mask) {
        if ((mask & 1) != 0) mediaType = null;
        if ((mask & 2) != 0) offset = 0;
        return fromBytes(mediaType, bytes, offset, bytes.length - offset);
    }
}
