/*
 * Wraps a Kotlin Sequence so that it can hand out an iterator only once, by keeping the source in
 * an AtomicReference that the first iterator() call empties.
 */
package unnamed;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.sequences.Sequence;

/**
 * An iterable that can be iterated only once.
 */
public final class OnceIterable<T> implements Sequence<T> {
    public final AtomicReference<Sequence<T>> sourceRef;

    public OnceIterable(Sequence<T> sequence) {
        sourceRef = new AtomicReference<>(sequence);
    }

    @Override
    public Iterator<T> iterator() {
        // Because getAndSet is atomic, only one of two racing callers receives the source; every
        // later call logs an error and returns null.
        Sequence<T> andSet = sourceRef.getAndSet(null);
        if (andSet != null) {
            return andSet.iterator();
        } else {
            Logger5.error("This sequence can be consumed only once.");
        }
        return null;
    }
}
