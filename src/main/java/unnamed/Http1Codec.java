package unnamed;

import okio.BufferedSink;

/** An HTTP/1.1 exchange on one connection: the sink the request is written to and the exchange's state. */
public final class Http1Codec {
    public final BufferedSink sink;
    public int state;

    public Http1Codec(BufferedSink sink) {
        this.sink = sink;
    }
}
