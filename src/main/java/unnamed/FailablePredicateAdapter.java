/*
 * A constant predicate. Kind 0 rejects every input and any other kind accepts every input. The
 * argument is ignored, and the method never throws.
 */
package unnamed;

import org.apache.commons.lang3.function.FailablePredicate;

public final class FailablePredicateAdapter implements FailablePredicate {
    public final byte kind;

    public FailablePredicateAdapter(byte b) {
        this.kind = b;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.kind) {
            case 0:
                return false;
            default:
                return true;
        }
    }
}
