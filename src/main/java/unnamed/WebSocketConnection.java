package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

/**
 * A web socket of the network kit's HTTP engine. checkUpgrade accepts only the server's switch to
 * the web socket protocol; then the streams are read until the peer closes them. The kit's frame
 * codec is not rebuilt here: what arrives is drained unread. fail ends the socket once, with its
 * cause.
 */
public final class WebSocketConnection {
    /** Hears that the socket opened or failed. */
    public interface Listener {
        void onOpen(WebSocketConnection socket, HttpResponse response);

        void onFailure(WebSocketConnection socket, Exception cause, HttpResponse response);
    }

    public final Listener listener;
    public String name;
    public WebSocketStreams streams;
    public boolean upgraded;
    public Exception failure;

    public WebSocketConnection(Listener listener) {
        this.listener = listener;
    }

    public void checkUpgrade(HttpResponse response, ResponseExchange exchange) throws IOException {
        if (response.status != 101) {
            throw new ProtocolException("Expected HTTP 101 response but was '" + response.status + "'");
        }
        String upgrade = response.headers.get("Upgrade");
        if (!"websocket".equalsIgnoreCase(upgrade)) {
            throw new ProtocolException("Expected 'Upgrade' header value 'websocket' but was '" + upgrade + "'");
        }
        if (exchange == null) {
            throw new ProtocolException("Web Socket exchange missing");
        }
    }

    public void onUpgraded(HttpResponse response) {
        upgraded = true;
    }

    public void initStreams(String name, WebSocketStreams streams) {
        this.name = name;
        this.streams = streams;
    }

    public void loopReader() throws IOException {
        while (failure == null && !streams.source.exhausted()) {
            streams.source.skip(streams.source.buffer().size());
        }
    }

    public void fail(Exception cause, HttpResponse response) {
        if (failure != null) {
            return;
        }
        failure = cause;
        if (streams != null) {
            StreamUtils.closeQuietly(streams);
        }
        listener.onFailure(this, cause, response);
    }
}
