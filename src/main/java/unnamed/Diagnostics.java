package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the shelf-life texts that could not be read, and raises the errors that stop a job. */
public abstract class Diagnostics {

    public static final AtomicInteger parseFailures = new AtomicInteger();

    public static void recordParseFailure() {
        parseFailures.incrementAndGet();
    }

    public static void throwCustomException(String message) {
        throw new IllegalStateException(message);
    }
}
