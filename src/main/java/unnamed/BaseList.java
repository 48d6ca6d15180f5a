package unnamed;

import java.util.AbstractList;

/** Base of the message lists: mutable until made immutable, after which changes are refused. */
public abstract class BaseList extends AbstractList {
    public boolean isMutable;

    protected BaseList() {
        this(true);
    }

    protected BaseList(boolean isMutable) {
        this.isMutable = isMutable;
    }

    public final void makeImmutable() {
        isMutable = false;
    }

    public final void ensureIsMutable() {
        if (!isMutable) {
            throw new UnsupportedOperationException();
        }
    }
}
