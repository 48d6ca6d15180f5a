/*
 * Immutable pair of two ints exposed as a ValuePair.
 */
package unnamed;

public final class IntPair implements ValuePair {
    public final int left;
    public final int right;

    public IntPair(int l, int r) {
        this.left = l;
        this.right = r;
    }

}
