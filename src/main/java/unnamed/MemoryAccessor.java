package unnamed;

import sun.misc.Unsafe;

/**
 * Reads and writes fields and array slots of objects by offset through sun.misc.Unsafe; each subclass
 * says how the values the platform's Unsafe lacks are reached.
 */
public abstract class MemoryAccessor {
    public final Unsafe unsafe;

    public MemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    /** True when the Unsafe has the field and array operations every accessor needs. */
    public boolean hasUnsafeMethods() {
        if (unsafe == null) {
            return false;
        }
        try {
            Class<?> cls = unsafe.getClass();
            cls.getMethod("objectFieldOffset", java.lang.reflect.Field.class);
            cls.getMethod("arrayBaseOffset", Class.class);
            cls.getMethod("arrayIndexScale", Class.class);
            cls.getMethod("getInt", Object.class, long.class);
            cls.getMethod("putInt", Object.class, long.class, int.class);
            cls.getMethod("getLong", Object.class, long.class);
            cls.getMethod("putLong", Object.class, long.class, long.class);
            cls.getMethod("getObject", Object.class, long.class);
            cls.getMethod("putObject", Object.class, long.class, Object.class);
            return true;
        } catch (Throwable t) {
            UnsafeSupport.logMissingMethod(t);
            return false;
        }
    }

    /** True when raw memory (direct buffers) can be reached too. */
    public abstract boolean isSupported();

    public abstract byte getByte(long offset, Object target);

    public abstract boolean getBoolean(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    public abstract double getDouble(long offset, Object target);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putFloat(Object target, long offset, float value);

    public abstract void putDouble(Object target, long offset, double value);
}
