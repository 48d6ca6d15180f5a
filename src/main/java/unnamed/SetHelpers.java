package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/** Helpers for set views. */
public final class SetHelpers {
    private SetHelpers() {
    }

    /** Removes from set every element of collection; true when the set changed. Walks the smaller side. */
    public static boolean removeAllFrom(Set set, Collection collection) {
        boolean changed = false;
        if (collection instanceof Set && collection.size() > set.size()) {
            for (Iterator iterator = set.iterator(); iterator.hasNext(); ) {
                if (collection.contains(iterator.next())) {
                    iterator.remove();
                    changed = true;
                }
            }
        } else {
            for (Object element : collection) {
                changed |= set.remove(element);
            }
        }
        return changed;
    }
}
