package unnamed;

import java.util.Iterator;

import kotlin.sequences.Sequence;

/**
 * A sequence without the first skipCount elements of its source.
 */
public final class SkippingSequence implements Sequence {
    public final Sequence source;
    public final int skipCount;

    public SkippingSequence(Sequence source, int skipCount) {
        this.source = source;
        this.skipCount = skipCount;
    }

    @Override
    public Iterator iterator() {
        return new MultiSourceIterator(this);
    }
}
