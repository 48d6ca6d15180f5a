package unnamed;

import java.io.Closeable;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;

/**
 * The two ends of an upgraded connection that web socket frames are read from and written to;
 * closing them ends the exchange that opened them.
 */
public final class WebSocketStreams implements Closeable {
    public final BufferedSource source;
    public final BufferedSink sink;
    public final ResponseExchange exchange;

    public WebSocketStreams(BufferedSource source, BufferedSink sink, ResponseExchange exchange) {
        this.source = source;
        this.sink = sink;
        this.exchange = exchange;
    }

    @Override
    public void close() throws IOException {
        exchange.complete(-1L, true, true, null);
        source.close();
        sink.close();
    }
}
