/*
 * A request body that streams a file, with its media type and its length known before sending.
 */
package unnamed;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/** A request body that streams a file. */
public final class FileRequestBody extends RequestBody2 {
    public final MediaType mediaType;
    public final File file;

    public FileRequestBody(MediaType mediaType, File file) {
        this.mediaType = mediaType;
        this.file = file;
    }

    @Override
    public long contentLength() {
        // The length is read from the file each time it is asked for; File.length returns 0 for a
        // missing file.
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        // A new source is opened on each write, so the body can be written again, for example on a
        // retry.
        try (Source source = Okio.source(file)) {
            bufferedSink.writeAll(source);
        }
    }
}
