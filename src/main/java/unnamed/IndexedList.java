/*
 * Abstract random-access list base; each subclass must supply removal and insertion at an index.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class IndexedList extends BaseList implements RandomAccess, ResizableList {
    public abstract void removeItem(int index);

    public abstract void insertItem(int index);
}
