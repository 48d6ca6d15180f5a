/*
 * Function over a sort state's condition list that takes an Integer index. Mode 0 returns the
 * existing sort condition at that index, and any other mode inserts a new condition there and
 * returns it. A null input throws NullPointerException on unboxing.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSortStateImpl;

public final class SortConditionFunction implements Function {
    public final CTSortStateImpl sortState;
    public final byte mode;

    public SortConditionFunction(final CTSortStateImpl sortState, final byte mode) {
        this.mode = mode;
        this.sortState = sortState;
    }

    @Override
    public final Object apply(final Object input) {
        switch (mode) {
            case 0: return sortState.getSortConditionArray((int) input);
            default: return sortState.insertNewSortCondition((int) input);
        }
    }
}
