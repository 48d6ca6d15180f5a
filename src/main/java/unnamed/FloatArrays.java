package unnamed;

public abstract class FloatArrays {
  public static final float[] EMPTY_FLOATS;

  static {
    // Set the low byte of the first key
    long[] keys = LongKeyHolder.KEYS;
    keys[0] = keys[0] & ~0xffL | 0xffL;
    EMPTY_FLOATS = new float[0];
  }
}
