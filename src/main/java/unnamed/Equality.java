package unnamed;

import java.util.Arrays;

/** Null-safe equality, and trimming of the stack frames above a class from an exception. */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Drops the frames from the top of the trace down to the last frame of that class. */
    public static Throwable sanitizeStackTrace(String className, Throwable throwable) {
        StackTraceElement[] trace = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < trace.length; i++) {
            if (className.equals(trace[i].getClassName())) {
                last = i;
            }
        }
        throwable.setStackTrace(Arrays.copyOfRange(trace, last + 1, trace.length));
        return throwable;
    }
}
