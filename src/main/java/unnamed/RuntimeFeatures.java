package unnamed;

import java.lang.reflect.Field;
import java.nio.Buffer;

/**
 * What the runtime offers for direct memory access: primarySupported when sun.misc.Unsafe can be had
 * with its array operations, secondarySupported when direct buffers also expose their address.
 */
public final class RuntimeFeatures {
    public static final boolean primarySupported = unsafeArraysAvailable();
    public static final boolean secondarySupported = primarySupported && bufferAddressAvailable();

    private RuntimeFeatures() {
    }

    private static boolean unsafeArraysAvailable() {
        try {
            Class<?> unsafeClass = Class.forName("sun.misc.Unsafe");
            Field field = unsafeClass.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            Object unsafe = field.get(null);
            unsafeClass.getMethod("arrayBaseOffset", Class.class);
            unsafeClass.getMethod("getByte", Object.class, long.class);
            unsafeClass.getMethod("putByte", Object.class, long.class, byte.class);
            return unsafe != null;
        } catch (Throwable unavailable) {
            return false;
        }
    }

    private static boolean bufferAddressAvailable() {
        try {
            return Buffer.class.getDeclaredField("address").getType() == long.class;
        } catch (Throwable unavailable) {
            return false;
        }
    }
}
