/*
 * Builds a FloatArray from exactly eight floats, kept in argument order.
 */
package unnamed;

public abstract class FloatArrayFactory {
    public static final FloatArray of(float f, float f2, float f3, float f4, float f5, float f6, float f7, float f8) {
        return new FloatArray(new float[]{f, f2, f3, f4, f5, f6, f7, f8});
    }
}
