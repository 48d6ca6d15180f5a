/*
 * Commands collect in a plain ArrayList, and build wraps that same list in a read-only view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builds the read-only command lists of PathData. */
public final class PathLists {
    private PathLists() {
    }

    public static ArrayList newBuilder() {
        return new ArrayList();
    }

    /**
     * Later changes to builder still show through the returned view.
     */
    public static List build(ArrayList builder) {
        return Collections.unmodifiableList(builder);
    }
}
