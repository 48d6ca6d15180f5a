/*
 * Wraps two doubles, in argument order, in the two-element values array of a new
 * DoubleArrayHolder.
 */
package unnamed;

public abstract class PairUtils {
    public static DoubleArrayHolder createPair(double d, double d2) {
        DoubleArrayHolder holder = new DoubleArrayHolder();
        holder.values = new double[]{d, d2};
        return holder;
    }
}
