package unnamed;

import java.util.AbstractList;

/** Base of the immutable lists that show a slice of an array; EMPTY_ITERATOR walks an empty one. */
public abstract class ProtoUtil extends AbstractList {
    public static final ReadOnlyListIterator EMPTY_ITERATOR =
            new ReadOnlyListIterator(new ImmutableObjectList(new Object[0], 0), 0);

    /** Copies the elements into target from offset on and returns the offset after the last one. */
    public abstract int copyInto(int offset, Object[] target);

    public abstract Object[] internalArray();

    public abstract int internalArrayStart();

    public abstract int internalArrayEnd();
}
