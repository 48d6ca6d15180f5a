/*
 * Reads and writes primitive values at object offsets through sun.misc.Unsafe, with the variant
 * byte choosing between two behaviours. Variants 0 and 1 behave identically. Bytes and booleans go
 * through UnsafeSupport's big- or little-endian helpers, picked by UnsafeSupport.BIG_ENDIAN.
 * Floats and doubles are stored as int or long bit patterns, and isSupported reports false. Any
 * other variant calls Unsafe's typed methods directly and checks by reflection that they exist.
 * Getters take the offset before the target, the reverse of Unsafe's own order.
 */
package unnamed;

import java.lang.reflect.Field;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
  /**
   * Fixed at construction. 0 and 1 select the byte-helper paths and anything else the direct
   * Unsafe calls; 2 alone adds the extra check in hasUnsafeMethods.
   */
  public final byte variant;

  public UnsafeMemoryAccessor(Unsafe unsafe, byte tag) {
    super(unsafe);
    this.variant = tag;
  }

  @Override
  public void putBoolean(Object target, long offset, boolean value) {
    switch (this.variant) {
      case 0:
        // A boolean is written as one byte: 1 for true, 0 for false.
        if (UnsafeSupport.BIG_ENDIAN) {
          UnsafeSupport.putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
          return;
        } else {
          UnsafeSupport.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
          return;
        }
      case 1:
        if (UnsafeSupport.BIG_ENDIAN) {
          UnsafeSupport.putByteBigEndian(target, offset, (byte) (value ? 1 : 0));
          return;
        } else {
          UnsafeSupport.putByteLittleEndian(target, offset, (byte) (value ? 1 : 0));
          return;
        }
      // Direct path for any variant other than 0 or 1.
      default:
        unsafe.putBoolean(target, offset, value);
        return;
    }
  }

  @Override
  public void putByte(Object target, long offset, byte value) {
    switch (this.variant) {
      case 0:
        {
          if (UnsafeSupport.BIG_ENDIAN) {
            UnsafeSupport.putByteBigEndian(target, offset, value);
            return;
          } else {
            UnsafeSupport.putByteLittleEndian(target, offset, value);
            return;
          }
        }
      case 1:
        {
          if (UnsafeSupport.BIG_ENDIAN) {
            UnsafeSupport.putByteBigEndian(target, offset, value);
            return;
          } else {
            UnsafeSupport.putByteLittleEndian(target, offset, value);
            return;
          }
        }
      default:
        unsafe.putByte(target, offset, value);
    }
  }

  @Override
  public void putDouble(Object target, long offset, double value) {
    switch (variant) {
      case 0:
        {
          // The double's raw bits go through putLong; for example, 1.0 is written as
          // 0x3FF0000000000000. getDouble reverses this with longBitsToDouble.
          long longBits = Double.doubleToLongBits(value);
          unsafe.putLong(target, offset, longBits);
          return;
        }
      case 1:
        {
          long longBits = Double.doubleToLongBits(value);
          unsafe.putLong(target, offset, longBits);
          return;
        }
      default:
        unsafe.putDouble(target, offset, value);
    }
  }

  @Override
  public void putFloat(Object target, long offset, float value) {
    switch (variant) {
      case 0:
        {
          // The same idea with 32 bits: 1.0f is stored as 0x3F800000, and getFloat reverses it
          // with intBitsToFloat.
          int intBits = Float.floatToIntBits(value);
          unsafe.putInt(target, offset, intBits);
          return;
        }
      case 1:
        {
          int intBits = Float.floatToIntBits(value);
          unsafe.putInt(target, offset, intBits);
          return;
        }
      default:
        unsafe.putFloat(target, offset, value);
    }
  }

  @Override
  public boolean hasUnsafeMethods() {
    switch (variant) {
      // Variant 2 needs the base checks and the typed object-offset accessors. A missing method
      // throws, is logged, and gives false.
      case 2:
        if (super.hasUnsafeMethods()) {
          try {
            Class<?> cls = unsafe.getClass();
            cls.getMethod("getByte", Object.class, long.class);
            cls.getMethod("putByte", Object.class, long.class, byte.class);
            cls.getMethod("getBoolean", Object.class, long.class);
            cls.getMethod("putBoolean", Object.class, long.class, boolean.class);
            cls.getMethod("getFloat", Object.class, long.class);
            cls.getMethod("putFloat", Object.class, long.class, float.class);
            cls.getMethod("getDouble", Object.class, long.class);
            cls.getMethod("putDouble", Object.class, long.class, double.class);
            return true;
          } catch (Throwable t) {
            UnsafeSupport.logMissingMethod(t);
            return false;
          }
        }
        return false;
      default:
        return super.hasUnsafeMethods();
    }
  }

  @Override
  public final boolean isSupported() {
    switch (this.variant) {
      // Variants 0 and 1 report unsupported without any checks.
      case 0:
        return false;
      case 1:
        return false;
      default:
        Unsafe unsafe = this.unsafe;
        // A null Unsafe means no support.
        if (unsafe == null) {
          return false;
        }
        try {
          Class<?> cls = unsafe.getClass();
          cls.getMethod("objectFieldOffset", Field.class);
          cls.getMethod("getLong", Object.class, long.class);
          // A missing buffer address field ends the check with false before the raw-address
          // methods are looked up.
          if (UnsafeSupport.bufferAddressField() == null) {
            return false;
          }
          cls = unsafe.getClass();
          // These lookups take raw addresses rather than an object and an offset. Any missing
          // method is logged and yields false.
          cls.getMethod("getByte", Long.TYPE);
          cls.getMethod("putByte", Long.TYPE, Byte.TYPE);
          cls.getMethod("getInt", Long.TYPE);
          cls.getMethod("putInt", Long.TYPE, Integer.TYPE);
          cls.getMethod("getLong", Long.TYPE);
          cls.getMethod("putLong", Long.TYPE, Long.TYPE);
          cls.getMethod("copyMemory", Long.TYPE, Long.TYPE, Long.TYPE);
          cls.getMethod("copyMemory", Object.class, Long.TYPE, Object.class, Long.TYPE, Long.TYPE);
          return true;
        } catch (Throwable t) {
          UnsafeSupport.logMissingMethod(t);
        }
        return false;
    }
  }

  @Override
  public byte getByte(long offset, Object target) {
    switch (this.variant) {
      case 0:
        return UnsafeSupport.BIG_ENDIAN ? UnsafeSupport.getByteBigEndian(offset, target) : UnsafeSupport.getByteLittleEndian(offset, target);
      case 1:
        return UnsafeSupport.BIG_ENDIAN ? UnsafeSupport.getByteBigEndian(offset, target) : UnsafeSupport.getByteLittleEndian(offset, target);
      default:
        return unsafe.getByte(target, offset);
    }
  }

  @Override
  public double getDouble(long offset, Object target) {
    switch (this.variant) {
      case 0:
        return Double.longBitsToDouble(unsafe.getLong(target, offset));
      case 1:
        return Double.longBitsToDouble(unsafe.getLong(target, offset));
      default:
        return unsafe.getDouble(target, offset);
    }
  }

  @Override
  public float getFloat(long offset, Object target) {
    switch (variant) {
      case 0:
        return Float.intBitsToFloat(unsafe.getInt(target, offset));
      case 1:
        return Float.intBitsToFloat(unsafe.getInt(target, offset));
      default:
        return unsafe.getFloat(target, offset);
    }
  }

  @Override
  public boolean getBoolean(long offset, Object target) {
    switch (this.variant) {
      case 0:
        if (UnsafeSupport.BIG_ENDIAN) {
          // Any nonzero byte reads as true.
          return UnsafeSupport.getByteBigEndian(offset, target) != 0;
        }
        return UnsafeSupport.getByteLittleEndian(offset, target) != 0;
      case 1:
        if (UnsafeSupport.BIG_ENDIAN) {
          return UnsafeSupport.getByteBigEndian(offset, target) != 0;
        }
        return UnsafeSupport.getByteLittleEndian(offset, target) != 0;
      default:
        return unsafe.getBoolean(target, offset);
    }
  }
}
