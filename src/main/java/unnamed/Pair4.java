/*
 * Immutable, serializable pair of two values, either of which may be null, with value-based
 * equality, hashing and a "(a, b)" string form.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class Pair4 implements Serializable {
    public final Object first;
    public final Object second;

    public Pair4(final Object first, final Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other)
            return true;
        if (!(other instanceof Pair4))
            return false;
        final Pair4 that = (Pair4)other;
        // Intrinsics.areEqual is null-safe, so two null firsts compare equal.
        if (!Intrinsics.areEqual(first, that.first))
            return false;
        return Intrinsics.areEqual(second, that.second);
    }

    @Override
    public int hashCode() {
        // The hash is 31 times the hash of first plus the hash of second, with null counted as 0;
        // for example, Integers (1, 2) give 31*1+2 = 33.
        int result = 0;
        result = 31 * result + ((first == null) ? 0 : first.hashCode());
        result = 31 * result + ((second == null) ? 0 : second.hashCode());
        return result;
    }

    @Override
	public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
