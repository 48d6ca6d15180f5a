package unnamed;

import java.util.Iterator;

/**
 * An iterator that hands each element of the iterator it wraps through transform as it is read.
 */
public abstract class IteratorWrapper implements Iterator {
    public final Iterator delegate;

    public IteratorWrapper(Iterator delegate) {
        this.delegate = delegate;
    }

    public abstract Object transform(Object obj);

    @Override
    public final boolean hasNext() {
        return delegate.hasNext();
    }

    @Override
    public final Object next() {
        return transform(delegate.next());
    }

    @Override
    public final void remove() {
        delegate.remove();
    }
}
