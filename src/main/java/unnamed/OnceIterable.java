package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

/**
 * An iterable that can be iterated only once.
 */
public final class OnceIterable<T> implements RuntimeIterable<T> {
    public final AtomicReference<RuntimeIterable<T>> sourceRef;

    public OnceIterable(RuntimeIterable<T> sequence) {
        sourceRef = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        RuntimeIterable<T> andSet = sourceRef.getAndSet(null);
        if (andSet != null) {
            return andSet.iterator();
        } else {
            Logger5.error("This sequence can be consumed only once.");
        }
        return null;
    }
}
