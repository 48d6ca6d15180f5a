package unnamed;

import java.io.IOException;
import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okio.BufferedSink;
import okio.BufferedSource;

/**
 * An HTTP/1.1 exchange on one connection: the client, the connection's source and sink, and the
 * exchange's state.
 */
public final class Http1Codec {
    public final OkHttpClient client;
    public final ConnectionHandle connection;
    public final BufferedSource source;
    public final BufferedSink sink;
    public int state;

    public Http1Codec(OkHttpClient client, ConnectionHandle connection) {
        this.client = client;
        this.connection = connection;
        this.source = connection.source;
        this.sink = connection.sink;
    }

    /** Reads header lines up to the blank line that ends them. */
    public Headers readHeaders() throws IOException {
        Headers.Builder headers = new Headers.Builder();
        for (String line = source.readUtf8LineStrict(); line.length() != 0; line = source.readUtf8LineStrict()) {
            headers.add(line);
        }
        return headers.build();
    }
}
