/*
 * Tests a value against a fixed bound, using the comparison that mode selects.
 */
package unnamed;

import com.opencsv.bean.ComplexFieldMapEntry;

import java.util.function.Predicate;

import org.apache.commons.lang3.compare.ComparableUtils;

public final class ComparePredicate implements Predicate {

    public final byte mode;
    public final Comparable bound;

    public ComparePredicate(final Comparable bound, final byte mode) {
        this.mode = mode;
        this.bound = bound;
    }

    @Override
    public final boolean test(final Object bytes) {
        final byte mode = this.mode;
        final Comparable bound = this.bound;
        // Mode 1 tests value > bound, 2 tests >=, 3 tests <, and any other nonzero mode tests <=.
        // For example, with bound 5 and mode 3, test(5) is false. Mode 0 instead needs a
        // ComplexFieldMapEntry and asks whether it contains the bound. An argument of the wrong
        // type throws ClassCastException.
        switch (mode) {
            case 1: {
                return ComparableUtils.is((Comparable) bytes).greaterThan(bound);
            }
            case 2: {
                return ComparableUtils.is((Comparable) bytes).greaterThanOrEqualTo(bound);
            }
            case 3: {
                return ComparableUtils.is((Comparable) bytes).lessThan(bound);
            }
            case 0: {
                return ((ComplexFieldMapEntry) bytes).contains(bound);
            }
        }
        return ComparableUtils.is((Comparable) bytes).lessThanOrEqualTo(bound);
    }

}
