/*
 * Value key pairing a set of entries with an optional filter; equality and hashing use both, and a
 * null filter is allowed.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Set;

public final class FilterKey {
    /**
     * Shared key with no entries and no filter.
     */
    public static final FilterKey EMPTY = new FilterKey(CollectionsKt.toSet(new ArrayList()), null);
    public final Set entries;
    public final FilterSpec filter;

    public FilterKey(Set set, FilterSpec filterSpec) {
        this.entries = set;
        this.filter = filterSpec;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof FilterKey) {
            FilterKey filterKey = (FilterKey) obj;
            if (filterKey.entries.equals(this.entries) && Intrinsics.areEqual(filterKey.filter, this.filter)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For EMPTY the empty set hashes to 0, giving (0 + 1517) * 41 = 62197, and the null filter
        // adds 0.
        int hashCode = (this.entries.hashCode() + 1517) * 41;
        FilterSpec filterSpec = this.filter;
        return hashCode + (filterSpec != null ? filterSpec.hashCode() : 0);
    }
}
