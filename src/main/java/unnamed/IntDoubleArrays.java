/*
 * Plain holder for one double array and two int arrays, each null until assigned.
 */
package unnamed;

public final class IntDoubleArrays {
    public double[] doubleValues;
    public int[] primaryInts;
    public int[] secondaryInts;
}
