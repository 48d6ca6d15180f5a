package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Array helpers.
 */
public final class ArrayCopier {
    private ArrayCopier() {
    }

    /** A new mutable list of the array's elements, in order. */
    public static List toList(Object[] array) {
        return new ArrayList(Arrays.asList(array));
    }
}
