package unnamed;

/** A fixed array of float values. */
public final class FloatArray {
    public final float[] values;

    public FloatArray(float[] values) {
        this.values = values;
    }
}
