/*
 * Maps a failed call's exception to a numeric error code by testing its type in a fixed order, and
 * falls back to a general code for any other exception or for null.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLException;

/** The network kit's error code for an exception. */
public final class ErrorCodeMapper {
    private ErrorCodeMapper() {
    }

    public static int toErrorCode(Exception e) {
        if (e instanceof UnknownHostException) {
            return 10000102;
        }
        // This test must stay ahead of the InterruptedIOException test, because
        // SocketTimeoutException extends that class and would otherwise get its code.
        if (e instanceof SocketTimeoutException) {
            return 10000101;
        }
        if (e instanceof ConnectException) {
            return 10000100;
        }
        if (e instanceof SSLException) {
            return 10000201;
        }
        if (e instanceof InterruptedIOException) {
            return 10000103;
        }
        return 10000802;
    }
}
