package unnamed;

/** Holds an array of double values. */
public final class DoubleArrayHolder {
    public double[] values;
}
