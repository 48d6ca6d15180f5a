/*
 * Pairs a StateSource with an initially empty, mutable ArrayList for callers to fill.
 */
package unnamed;

import java.util.ArrayList;

public final class ListHolder {
    public final StateSource source;
    public final ArrayList items = new ArrayList();

    public ListHolder(StateSource source) {
        this.source = source;
    }
}
