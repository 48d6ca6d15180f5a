package unnamed;

import com.opencsv.bean.AbstractFieldMap;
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

    /**
     * The bound is always the first argument. A value of the wrong type throws ClassCastException.
     */
    @Override
    public final boolean test(final Object bytes) {
        final byte mode = this.mode;
        final Comparable bound = this.bound;
        switch (mode) {
            case 1: {
                return ComparableUtils.a(bound, (Comparable) bytes);
            }
            case 2: {
                return ComparableUtils.d(bound, (Comparable) bytes);
            }
            case 3: {
                return ComparableUtils.e(bound, (Comparable) bytes);
            }
            // Mode 0 alone expects a ComplexFieldMapEntry.
            case 0: {
                return AbstractFieldMap.d(bound, (ComplexFieldMapEntry) bytes);
            }
        }
        // Any mode other than 0 to 3 falls through to here.
        return ComparableUtils.f(bound, (Comparable) bytes);
    }

}
