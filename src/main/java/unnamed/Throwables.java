/*
 * Attaches one throwable to another as suppressed. Below SDK 19 it uses a cached reflective
 * method, and otherwise it calls addSuppressed directly.
 */
package unnamed;

import java.lang.reflect.Method;

public abstract class Throwables {
    public static void addSuppressedSafely(Throwable original, Throwable suppressed) {
        try {
            // The getClass calls act as null checks; the resulting NullPointerException is
            // rethrown by the catch below.
            original.getClass();
            suppressed.getClass();
            // Self-suppression is skipped, because Throwable.addSuppressed rejects it with
            // IllegalArgumentException.
            if (original != suppressed) {
                Integer sdk = AndroidVersion.sdkInt;
                // An unknown SDK level takes the direct path.
                if (sdk != null && sdk < 19) {
                    Method addSuppressed = ReflectionCache.addSuppressedMethod;
                    // On old SDKs with no cached method, nothing is attached.
                    if (addSuppressed != null) {
                        addSuppressed.invoke(original, suppressed);
                        return;
                    }
                } else {
                    original.addSuppressed(suppressed);
                }
            }
        } catch (Throwable thrown) {
            // Every failure, including checked exceptions from the reflective call, is rethrown
            // unchecked.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure lets a checked throwable pass through without being declared.
        throw (T) thrown;
    }
}
