/*
 * Copies the five values of a FloatsSource into final Float fields, casting each one; a non-Float
 * value fails construction with ClassCastException.
 */
package unnamed;

public final class FivePartFloats {
    public final Float first;
    public final Float second;
    public final Float third;
    public final Float fourth;
    public final Float fifth;

    public FivePartFloats(FloatsSource floats) {
        first = (Float) floats.first;
        second = (Float) floats.second;
        third = (Float) floats.third;
        fourth = (Float) floats.fourth;
        fifth = (Float) floats.fifth;
    }
}
