/*
 * List type with random access that also offers a slice starting at an index.
 */
package unnamed;

import java.util.List;
import java.util.RandomAccess;

public interface IndexedList2 extends List, RandomAccess {
    IndexedList2 sliceFrom(int start);
}
