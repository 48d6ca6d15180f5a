/*
 * Joins two IOPredicates into one test, combining them with AND when mode is 0 and with OR for any
 * other mode.
 */
package unnamed;

import java.io.IOException;

import org.apache.commons.io.function.IOPredicate;

public final class CombinedPredicate implements IOPredicate {
    public final byte mode;
    public final IOPredicate first;
    public final IOPredicate second;

    public CombinedPredicate(IOPredicate first, IOPredicate second, byte mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(Object o) throws IOException {
        byte mode = this.mode;
        IOPredicate second = this.second;
        IOPredicate first = this.first;
        switch (mode) {
            case 0:
                // Both operators short-circuit, so second is not evaluated once first decides the
                // result, and an IOException from either propagates to the caller.
                return first.test(o) && second.test(o);
            default:
                return first.test(o) || second.test(o);
        }
    }
}
