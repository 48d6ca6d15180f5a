package unnamed;

import java.util.NoSuchElementException;

import kotlin.NoWhenBranchMatchedException;

/** Throws the errors of exhausted iterators and of bad arguments. */
public final class ErrorReporter {

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /** A view group has no child at the index an iterator reached. */
    public static void reportMissingChild() {
        throw new IndexOutOfBoundsException();
    }

    /** A switch over an enum met a constant it has no branch for. */
    public static void report() {
        throw new NoWhenBranchMatchedException();
    }

    /** Rejects a bad argument or state with the message. */
    public static void report(String message) {
        throw new IllegalArgumentException(message);
    }

    /** Rejects a call made in the wrong state with the message. */
    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
