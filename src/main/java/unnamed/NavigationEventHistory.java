/*
 * Holds an immutable pair of a history list and a position in it, checked on construction. An
 * empty list must go with -1, and a non-empty list with an index inside it. Equality, hashing and
 * the text form all use both fields.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;

import java.util.Collection;
import java.util.List;

public final class NavigationEventHistory {
    public final int currentIndex;
    public final List mergedHistory;

    public NavigationEventHistory() {
        // This is the only valid empty state: an empty list with index -1.
        this(CollectionsKt.emptyList(), -1);
    }

    public NavigationEventHistory(List mergedHistory, int currentIndex) {
        super();
        // The list is kept as passed, not copied, so the bounds check holds only while callers
        // leave the list unchanged.
        this.mergedHistory = mergedHistory;
        this.currentIndex = currentIndex;
        // Valid states: an empty history with index -1, or an index inside the history's bounds.
        if(!(mergedHistory.isEmpty() && currentIndex == -1) && (((Collection)mergedHistory).isEmpty() || currentIndex < 0 || currentIndex >= ((Collection)mergedHistory).size())) {
            // Example: a three-item list with index 3 fails and reports bounds 0..2. An empty list
            // with index 0 also fails, with the empty range 0..-1.
            throw new IllegalArgumentException(StringUtil.builderOf("Invalid \'NavigationEventHistory\' state:  \'currentIndex\' must be within the bounds of \'mergedHistory\' (or -1 if empty). Received: currentIndex = \'", currentIndex, "\', bounds = \'").append(new IntRange(0, ((Collection)mergedHistory).size() - 1)).append("\'.").toString().toString());
        }
    }

    @Override
    public final boolean equals(Object other) {
        if(this == other) {
            return true;
        }
        if(other == null || NavigationEventHistory.class != other.getClass()) {
            return false;
        }
        if(this.currentIndex != ((NavigationEventHistory)other).currentIndex) {
            return false;
        }
        return Intrinsics.areEqual(this.mergedHistory, ((NavigationEventHistory)other).mergedHistory);
    }

    @Override
    public final int hashCode() {
        // Example: a list hashing to 100 with index 2 gives 100 + 2 * 31 = 162.
        return this.mergedHistory.hashCode() + this.currentIndex * 0x1F;
    }

    @Override
    public final String toString() {
        return "NavigationEventHistory(currentIndex=" + this.currentIndex + ", mergedHistory=" + this.mergedHistory + ")";
    }
}
