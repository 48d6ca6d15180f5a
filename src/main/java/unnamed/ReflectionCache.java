package unnamed;

import java.lang.reflect.Method;

/** Platform methods looked up once by reflection; null where the platform lacks them. */
public final class ReflectionCache {
    public static final Method addSuppressedMethod = find(Throwable.class, "addSuppressed", Throwable.class);

    private ReflectionCache() {
    }

    private static Method find(Class owner, String name, Class... parameterTypes) {
        try {
            return owner.getMethod(name, parameterTypes);
        } catch (NoSuchMethodException e) {
            return null;
        }
    }
}
