package unnamed;

import java.util.ArrayList;

/**
 * A growable list of values, made empty by create().
 */
public final class ArrayContainer extends ArrayList {
    public static ArrayContainer create() {
        return new ArrayContainer();
    }
}
