/*
 * Runs in one of two modes set by the constructor: without a connection it is the server's accept
 * loop, starting a thread with a new HttpAcceptLoop for each accepted socket; with a connection it
 * hands that socket to the server's handle.
 */
package unnamed;

import java.io.IOException;
import java.net.ServerSocket;
import java.net.Socket;

/**
 * Accepts connections for an HttpServeHandler until its socket is closed, answering each on its
 * own thread.
 */
public final class HttpAcceptLoop implements Runnable {
    public final HttpServeHandler server;
    public final Socket connection;

    public HttpAcceptLoop(HttpServeHandler server) {
        this(server, null);
    }

    public HttpAcceptLoop(HttpServeHandler server, Socket connection) {
        this.server = server;
        this.connection = connection;
    }

    @Override
    public final void run() {
        if (this.connection != null) {
            this.server.handle(this.connection);
            return;
        }
        // stop closes this socket, so a blocked accept throws and the loop returns.
        ServerSocket socket = this.server.serverSocket;
        while (socket != null && !socket.isClosed()) {
            try {
                Thread worker = new Thread(new HttpAcceptLoop(this.server, socket.accept()));
                // Daemon workers do not keep the process alive for connections still being
                // answered.
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }
}
