package unnamed;

import java.util.logging.Logger;

/**
 * Logs what goes wrong while a timed-out socket is closed, and tells which AssertionError only
 * reports an already closed socket.
 */
public final class SocketLogger {
    public static final Logger logger = Logger.getLogger(SocketLogger.class.getName());

    /** Android throws an AssertionError with a cause when getsockname fails on a closed socket. */
    public static boolean isSafeToIgnore(AssertionError e) {
        return e.getCause() != null && e.getMessage() != null && e.getMessage().contains("getsockname failed");
    }
}
