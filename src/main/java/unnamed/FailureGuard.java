package unnamed;

import android.util.Log;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps the social SDK's own failures from reaching the app: a class or object whose work threw once is
 * switched off and not run again.
 */
public final class FailureGuard {
    public static final Set<Class> disabledClasses = ConcurrentHashMap.newKeySet();
    public static final Set<Object> disabledObjects = Collections.synchronizedSet(
            Collections.newSetFromMap(new WeakHashMap<>()));

    private FailureGuard() {
    }

    public static void handle(Object owner, Throwable error) {
        if (owner instanceof Class) {
            disabledClasses.add((Class) owner);
        } else {
            disabledObjects.add(owner);
        }
        Log.w("FailureGuard", "switched off after a failure", error);
    }
}
