/*
 * Static guards for preconditions. Argument failures raise IllegalArgumentException, state
 * failures raise IllegalStateException, a missing value raises NullPointerException and an
 * unexpected case raises AssertionError. The void helpers without a condition throw on every call,
 * so a caller uses them on a branch it has already decided is bad.
 */
package unnamed;

/** Precondition checks that throw the matching unchecked exception. */
public abstract class Checks {

    /**
     * Throws on every call; argumentError, failArgument and fail all raise the same
     * IllegalArgumentException carrying the message.
     */
    public static void argumentError(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void failArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void fail(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void stateError(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * Raises an Error rather than an exception, so a catch block for Exception does not stop it.
     */
    public static void reportUnexpected(String message) {
        throw new AssertionError(message);
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    /**
     * Without a message, the thrown exception's message is null.
     */
    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkState(String message, boolean condition) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }

    /** Throws IllegalStateException with the message (when not null) unless the condition holds. */
    public static void check(Object message, boolean condition) {
        if (!condition) {
            throw message == null ? new IllegalStateException() : new IllegalStateException(String.valueOf(message));
        }
    }

    /**
     * Returns the value unchanged so the check can wrap an expression, as in x = checkNotNull(arg,
     * "arg").
     */
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    /**
     * Zero passes and is returned; -1 throws with no message.
     */
    public static int requireNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }
}
