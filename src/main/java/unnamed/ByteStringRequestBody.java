/*
 * Serves a fixed body: its length and media type are known before writing, and the content is
 * written in one call.
 */
package unnamed;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;
import okio.ByteString;

/** A request body holding its bytes in memory. */
public final class ByteStringRequestBody extends RequestBody2 {
    public final MediaType mediaType;
    public final ByteString content;

    public ByteStringRequestBody(MediaType mediaType, ByteString content) {
        this.mediaType = mediaType;
        this.content = content;
    }

    @Override
    public long contentLength() {
        // The length is the exact byte count of content, so it is known before the body is
        // written.
        return content.size();
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        // The whole immutable ByteString is written on each call, so the same body can be written
        // again, for example on a retry.
        bufferedSink.write(content);
    }
}
