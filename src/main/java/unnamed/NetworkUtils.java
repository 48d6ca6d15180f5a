package unnamed;

import java.io.IOException;
import java.net.Socket;

import okhttp3.HttpUrl;

/**
 * The network kit's utilities that connection finding uses.
 */
public final class NetworkUtils {
    private NetworkUtils() {
    }

    public static void closeQuietly(Socket socket) {
        if (socket != null) {
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /** Whether a connection made for one URL may carry a call to the other: same scheme, host and port. */
    public static boolean canShareConnection(HttpUrl a, HttpUrl b) {
        return a.scheme().equals(b.scheme()) && a.host().equals(b.host()) && a.port() == b.port();
    }
}
