/*
 * Immutable holder of a supported flag, an index, an Integer range and a Rational step. It is
 * compared, hashed and printed by all four fields. Range and step must be non-null, because equals
 * and hashCode call methods on them.
 */
package unnamed;

import android.util.Range;
import android.util.Rational;

public final class EvCompValue {
    public final int index;
    public final Range<Integer> range;
    public final Rational step;
    public final boolean supported;

    public EvCompValue(boolean supported, int index, Range<Integer> range, Rational step) {
        this.supported = supported;
        this.index = index;
        this.range = range;
        this.step = step;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof EvCompValue) {
            EvCompValue evCompValue = (EvCompValue) obj;
            return this.supported == evCompValue.supported && this.index == evCompValue.index && this.range.equals(evCompValue.range) && this.step.equals(evCompValue.step);
        }
        return false;
    }

    public final int hashCode() {
        // This is the usual multiply-by-31 chain in the order supported, index, range, step.
        // Example: supported false (hash 1237) and index 0 give 1237*31 = 38347 before range is
        // folded in.
        int hash = Boolean.hashCode(this.supported) * 31;
        return this.step.hashCode() + ((this.range.hashCode() + ((Integer.hashCode(this.index) + hash) * 31)) * 31);
    }

    public final String toString() {
        return "EvCompValue(supported=" + this.supported + ", index=" + this.index + ", range=" + this.range + ", step=" + this.step + ")";
    }
}
