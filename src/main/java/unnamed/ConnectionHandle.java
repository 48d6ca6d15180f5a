package unnamed;

import java.io.IOException;
import java.net.Socket;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.Okio;

/**
 * One open connection of the HTTP engine: its socket and the buffered streams on it. Once
 * markNoNewExchanges has been called it carries no further exchanges.
 */
public final class ConnectionHandle {
    public final Socket socket;
    public final BufferedSource source;
    public final BufferedSink sink;
    public boolean noNewExchanges;

    public ConnectionHandle(Socket socket) throws IOException {
        this.socket = socket;
        this.source = Okio.buffer(Okio.source(socket));
        this.sink = Okio.buffer(Okio.sink(socket));
    }

    public void markNoNewExchanges() {
        noNewExchanges = true;
    }
}
