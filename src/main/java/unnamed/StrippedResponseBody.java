package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

/**
 * A response body that keeps only the content type and length of the body it replaces; it has no
 * bytes to read.
 */
public final class StrippedResponseBody extends ResponseBody {
    private final MediaType contentType;
    private final long contentLength;

    public StrippedResponseBody(MediaType contentType, long contentLength) {
        this.contentType = contentType;
        this.contentLength = contentLength;
    }

    @Override
    public MediaType contentType() {
        return contentType;
    }

    @Override
    public long contentLength() {
        return contentLength;
    }

    @Override
    public BufferedSource source() {
        throw new IllegalStateException("the body of this response was stripped and cannot be read");
    }
}
