package unnamed;

/**
 * A read-only view of an int array, such as the modes a camera offers.
 */
public final class IntArrayView {
    public final int[] values;

    public IntArrayView(int[] values) {
        this.values = values;
    }

    public boolean contains(int value) {
        for (int v : values) {
            if (v == value) return true;
        }
        return false;
    }
}
