package unnamed;

import android.util.Size;

import java.util.Comparator;

/**
 * Orders sizes by area, smallest first, or largest first when reversed.
 */
public final class SizeComparator implements Comparator<Size> {
    public final boolean reversed;

    public SizeComparator(boolean reversed) {
        this.reversed = reversed;
    }

    @Override
    public int compare(Size left, Size right) {
        int result = Long.signum((long) left.getWidth() * left.getHeight() - (long) right.getWidth() * right.getHeight());
        return reversed ? -result : result;
    }
}
