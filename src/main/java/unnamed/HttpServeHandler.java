/*
 * Serves each accepted connection once: start binds a reusable server socket and runs the accept
 * loop on a named thread. Each connection's request line and headers are parsed into an
 * HttpRequest, answered by the subclass's serve, and written back with Connection: close; no
 * request body is read. stop closes the socket, which ends the accept loop, and a later start
 * binds a new one. Responses carry indexes into STATUS_CODES rather than HTTP codes.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A small HTTP/1.1 server on one port: each connection's request is parsed into an HttpRequest,
 * answered by serve, and the response is written back and the connection closed.
 */
public abstract class HttpServeHandler {
    /**
     * HTTP status codes by the status numbers the servers pass (2 is 200, 13 is 400, 14 is 401,
     * 16 is 404, 29 is 500).
     */
    public static final int[] STATUS_CODES = {0, 101, 200, 201, 202, 204, 206, 207, 301, 302, 303, 304, 308,
            400, 401, 403, 404, 405, 406, 408, 409, 410, 411, 412, 413, 415, 416, 417, 429, 500, 501, 503, 505};

    public final int port;
    public ServerSocket serverSocket;
    public Thread acceptThread;

    public HttpServeHandler(int port) {
        this.port = port;
    }

    public abstract HttpResponse serve(HttpRequest request);

    /**
     * The length is the UTF-8 byte count, not the character count: "é" counts as 2.
     */
    public HttpResponse textResponse(int status, String mimeType, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        return new HttpResponse(status, mimeType, new ByteArrayInputStream(bytes), bytes.length);
    }

    public void start(boolean daemon) throws IOException {
        ServerSocket socket = new ServerSocket();
        // Reuse lets a restarted server bind the port while the old socket's connections are still
        // in TIME_WAIT.
        socket.setReuseAddress(true);
        socket.bind(new InetSocketAddress(this.port));
        this.serverSocket = socket;
        this.acceptThread = new Thread(new HttpAcceptLoop(this), "HttpServeHandler:" + this.port);
        // With daemon false the accept thread keeps the process alive until stop closes the
        // socket.
        this.acceptThread.setDaemon(daemon);
        this.acceptThread.start();
    }

    public void stop() {
        try {
            if (this.serverSocket != null) {
                this.serverSocket.close();
            }
        } catch (IOException ignored) {
        }
        // Clearing the field makes a second stop do nothing and lets the accept loop see no
        // socket.
        this.serverSocket = null;
    }

    /**
     * Reads one request from the connection, answers it and closes the connection.
     */
    public void handle(Socket socket) {
        // try-with-resources closes the socket on every path, including the early return for an
        // empty request line.
        try (Socket connection = socket) {
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8));
            String requestLine = reader.readLine();
            if (requestLine == null || requestLine.isEmpty()) {
                return;
            }
            // "GET /a%20b?x=1 HTTP/1.1" gives method GET and target "/a%20b?x=1"; a line with no
            // target is treated as "/".
            String[] parts = requestLine.split(" ");
            HttpRequest request = new HttpRequest();
            request.method = parts[0];
            String target = parts.length > 1 ? parts[1] : "/";
            int query = target.indexOf('?');
            // Only the part before the first '?' is decoded, so "/a%3Fb" becomes the path "/a?b"
            // with no parameters.
            request.uri = URLDecoder.decode(query >= 0 ? target.substring(0, query) : target, "UTF-8");
            request.path = request.uri;
            request.parameters = parseQuery(query >= 0 ? target.substring(query + 1) : "");
            request.headers = new HashMap<>();
            for (String line = reader.readLine(); line != null && !line.isEmpty(); line = reader.readLine()) {
                int colon = line.indexOf(':');
                if (colon > 0) {
                    // Names are trimmed and lower-cased; a repeated header keeps only its last
                    // value, and a line with no colon or a leading colon is dropped.
                    request.headers.put(line.substring(0, colon).trim().toLowerCase(), line.substring(colon + 1).trim());
                }
            }
            request.clientIp = connection.getInetAddress().getHostAddress();
            HttpResponse response = serve(request);
            write(connection.getOutputStream(), response);
        } catch (IOException | IllegalArgumentException ignored) {
        }
    }

    /**
     * "a=1&a=2&b&=x" gives a to [1, 2], b to [""] and "" to [x]; URLDecoder turns '+' into a space
     * and throws IllegalArgumentException on a bad escape, which handle catches, closing the
     * connection without a reply.
     */
    public static Map<String, List<String>> parseQuery(String query) throws IOException {
        Map<String, List<String>> parameters = new HashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String name = URLDecoder.decode(equals >= 0 ? pair.substring(0, equals) : pair, "UTF-8");
            parameters.computeIfAbsent(name, key -> new ArrayList<>()).add(equals >= 0 ? URLDecoder.decode(pair.substring(equals + 1), "UTF-8") : "");
        }
        return parameters;
    }

    public static void write(OutputStream out, HttpResponse response) throws IOException {
        // The table has 33 entries, so status 2 gives 200 and 16 gives 404, while a number outside
        // 0 to 32 is sent as 500.
        int status = response.status >= 0 && response.status < STATUS_CODES.length ? STATUS_CODES[response.status] : 500;
        // No reason phrase follows the code.
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(status).append("\r\n");
        head.append("Content-Type: ").append(response.mimeType).append("\r\n");
        // No Content-Length is written; with Connection: close the client takes the body as ending
        // when the socket closes.
        for (Map.Entry<String, String> header : response.headers.entrySet()) {
            head.append(header.getKey()).append(": ").append(header.getValue()).append("\r\n");
        }
        head.append("Connection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        InputStream data = response.data;
        if (data != null) {
            // The body stream is closed after copying, so the same response cannot be written
            // twice.
            try (InputStream in = data) {
                byte[] buffer = new byte[8192];
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    out.write(buffer, 0, n);
                }
            }
        }
        out.flush();
    }
}
