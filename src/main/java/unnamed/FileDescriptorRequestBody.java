/*
 * A request body whose bytes are read from an already open file descriptor and streamed into the
 * sink.
 */
package unnamed;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/** A one-shot request body read from an open file descriptor. */
public final class FileDescriptorRequestBody extends RequestBody2 {
    public final FileDescriptor fileDescriptor;
    public final MediaType mediaType;

    public FileDescriptorRequestBody(FileDescriptor fileDescriptor, MediaType mediaType) {
        this.fileDescriptor = fileDescriptor;
        this.mediaType = mediaType;
    }

    @Override
    public MediaType contentType() {
        return mediaType;
    }

    @Override
    public boolean isOneShot() {
        // Reading moves the descriptor's shared position forward, so a second write would not send
        // the same bytes again.
        return true;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        // Each write opens a new stream on the same descriptor and reads from its current position
        // to the end.
        try (Source source = Okio.source(new FileInputStream(fileDescriptor))) {
            bufferedSink.writeAll(source);
        }
    }
}
