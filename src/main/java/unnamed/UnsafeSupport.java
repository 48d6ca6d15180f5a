/*
 * Gets Unsafe by reflection and builds byte reads and writes from int access. A byte's aligned int
 * is loaded, then shifted or masked by the byte's place in it, which depends on native byte order.
 */
package unnamed;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteOrder;
import java.util.logging.Level;
import java.util.logging.Logger;

import sun.misc.Unsafe;

/**
 * The platform's sun.misc.Unsafe and the byte access built on its int access, for platforms whose
 * Unsafe reads and writes no single bytes: a byte is read or replaced inside its aligned int.
 */
public final class UnsafeSupport {
    /**
     * This is null when theUnsafe cannot be read; the byte methods then throw, so callers check it
     * first.
     */
    public static final Unsafe UNSAFE = findUnsafe();
    public static final boolean BIG_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;

    private UnsafeSupport() {
    }

    private static Unsafe findUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (Throwable unavailable) {
            return null;
        }
    }

    /** Direct buffers' address field, or null where the platform has none. */
    public static Field bufferAddressField() {
        try {
            Field field = Buffer.class.getDeclaredField("address");
            // Only a long field counts as the address.
            return field.getType() == long.class ? field : null;
        } catch (Throwable unavailable) {
            return null;
        }
    }

    public static void logMissingMethod(Throwable missing) {
        Logger.getLogger(UnsafeSupport.class.getName()).log(Level.WARNING,
                "Unsafe method missing, falling back to safe access: " + missing);
    }

    public static byte getByteBigEndian(long offset, Object target) {
        int word = UNSAFE.getInt(target, offset & ~3L);
        // Big-endian offset 6: the word is at 4, (~6 & 3) is 1, so the shift is 8 and bits 8 to 15
        // hold the byte.
        return (byte) (word >>> (int) ((~offset & 3L) << 3));
    }

    public static byte getByteLittleEndian(long offset, Object target) {
        int word = UNSAFE.getInt(target, offset & ~3L);
        // Little-endian offset 6: (6 & 3) is 2, so the shift is 16 and bits 16 to 23 are taken.
        return (byte) (word >>> (int) ((offset & 3L) << 3));
    }

    public static void putByteBigEndian(Object target, long offset, byte value) {
        putByteAt(target, offset, value, (int) ((~offset & 3L) << 3));
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        putByteAt(target, offset, value, (int) ((offset & 3L) << 3));
    }

    private static void putByteAt(Object target, long offset, byte value, int shift) {
        long wordOffset = offset & ~3L;
        int word = UNSAFE.getInt(target, wordOffset);
        // Clears the target byte's eight bits, then ORs in the value masked to 0xFF so a negative
        // byte's sign bits do not spill over; the other three bytes stay as read.
        word = (word & ~(0xFF << shift)) | ((value & 0xFF) << shift);
        UNSAFE.putInt(target, wordOffset, word);
    }
}
