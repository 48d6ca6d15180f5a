/*
 * Tests a value with a stored IntPredicate, chosen by an opcode byte: opcode 0 hands the predicate
 * to a BloomFilter value's processIndices and returns its result, and any other opcode tests the
 * value as a boxed int.
 */
package unnamed;

import java.util.function.IntPredicate;
import java.util.function.Predicate;

import org.apache.commons.collections4.bloomfilter.BloomFilter;

public final class SwitchPredicate implements Predicate {
    @Override
    public final boolean test(final Object value) {
        final IntPredicate pred = this.predicate;
        switch (this.opcode) {
            case 0:
                return ((BloomFilter) value).processIndices(pred);
            default:
                // A null value throws NullPointerException when it is unboxed.
                return pred.test((Integer) value);
        }
    }

    public final byte opcode;
    public final IntPredicate predicate;

    public SwitchPredicate(IntPredicate predicate, byte opcode) {
        this.predicate = predicate;
        this.opcode = opcode;
    }
}
