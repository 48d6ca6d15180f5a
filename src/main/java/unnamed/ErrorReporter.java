package unnamed;

import java.util.NoSuchElementException;

/** Throws the errors of exhausted iterators. */
public final class ErrorReporter {

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }
}
