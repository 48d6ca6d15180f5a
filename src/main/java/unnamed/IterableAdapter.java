package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * Exposes three kinds of source as a Kotlin Sequence, chosen by type: 0 is an Iterable, 1 is an
 * Iterator returned as is, so it can only be walked once, and any other value iterates the
 * characters of a CharSequence.
 */
public final class IterableAdapter implements Sequence {
    public final byte type;
    public final Object source;

    public IterableAdapter(Object obj, byte b) {
        this.type = b;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        byte b = this.type;
        Object obj = this.source;
        switch (b) {
            case 0: {
                return ((Iterable) obj).iterator();
            }
            case 1: {
                return (Iterator) obj;
            }
            default: {
                return new CharSequenceIterator((CharSequence) obj);
            }
        }
    }
}
