package unnamed;

import okio.BufferedSink;
import okio.BufferedSource;

/**
 * An HTTP/1.1 exchange on one connection: the connection's source and sink, and the exchange's
 * state.
 */
public final class Http1Codec {
    public final ConnectionHandle connection;
    public final BufferedSource source;
    public final BufferedSink sink;
    public int state;

    public Http1Codec(ConnectionHandle connection) {
        this.connection = connection;
        this.source = connection.source;
        this.sink = connection.sink;
    }
}
