package unnamed;

import java.util.AbstractList;
import java.util.Objects;
import java.util.RandomAccess;

/** Read-only list over a range of a backing array; its sub-lists are views on the same array. */
public abstract class AbstractFixedList extends AbstractList implements RandomAccess {

    public abstract Object[] backingArray();

    public abstract int startIndex();

    public abstract int endIndex();

    @Override
    public AbstractFixedList subList(int fromIndex, int toIndex) {
        Objects.checkFromToIndex(fromIndex, toIndex, size());
        return new SubListView(this, fromIndex, toIndex - fromIndex);
    }
}
