/*
 * Mirrors a throwable and its cause chain with copies whose stack traces are shortened and whose
 * messages have every odd-indexed character replaced by '*'. wrap links the copies through next,
 * which getCause returns.
 */
package unnamed;

import java.io.IOException;
import java.util.Arrays;

import org.json.JSONException;

public final class SanitizedThrowable extends Throwable {

    public final Throwable cause;

    public SanitizedThrowable next;

    public final String sanitizedMessage;

    public SanitizedThrowable(Throwable cause) {

        this.cause = cause;
        StackTraceElement[] frames = cause.getStackTrace();
        int maxFrames = // I/O and JSON errors keep fewer frames
            cause instanceof IOException || cause instanceof JSONException
                ? 8 : 20;
        // Frames past the limit are dropped from the end, which keeps the frames nearest the throw
        // point; an IOException with 30 frames keeps its first 8.
        if (frames.length > maxFrames) {
            frames = Arrays.copyOf(frames, maxFrames);
        }
        setStackTrace(frames);

        String message = cause.getMessage();
        // Null or blank messages pass through unchanged.
        if (message != null && !message.trim().isEmpty()) {
            char[] array = message.toCharArray();
            for (int i = 0; i < array.length; i++) {
                // "timeout" becomes "t*m*o*t", since indexes 1, 3 and 5 are masked.
                if ((i % 2) != 0) {
                    array[i] = '*';
                }
            }
            message = new String(array);
        }
        sanitizedMessage = message;
    }

    public static SanitizedThrowable wrap(Throwable caught) {
        if (caught == null) return null;

        // Each link wraps the matching throwable of the original chain, so depth and order are the
        // same.
        SanitizedThrowable exception = new SanitizedThrowable(caught);
        SanitizedThrowable nextThrowable = exception;

        Throwable cause = caught.getCause();
        while (cause != null) {
            nextThrowable.next = new SanitizedThrowable(cause);
            nextThrowable = nextThrowable.next;
            cause = cause.getCause();
        }
        return exception;
    }

    @Override
    public final Throwable getCause() {
        SanitizedThrowable nexThrowable = next;
        // Returns the next link, or null when next refers to this object.
        return nexThrowable == this ? null : nexThrowable;
    }

    @Override
    public final String getMessage() {
        return sanitizedMessage;
    }

    @Override
    public final String toString() {
        Throwable cause = this.cause;
        if (cause == null) return "";

        String throwableName = cause.getClass().getName();
        String message = sanitizedMessage;
        if (message != null) {
            // If the message already begins with the wrapped class name followed by ": ", it is
            // returned alone so the prefix is not doubled.
            String prefix = throwableName.concat(": ");
            if (message.startsWith(prefix)) {
                return message;
            }
            return CommonUtils.concat(prefix, message);
        }
        // With no message, only the wrapped exception's class name is returned.
        return throwableName;
    }
}
