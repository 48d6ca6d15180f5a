package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function2;
import kotlin.sequences.Sequence;

/**
 * The pieces of input between the matches that matcher finds, as ranges. matcher takes the input
 * and the index to search from, and gives the match's index and length as a Pair4, or null when
 * there is none. A positive limit caps the number of pieces.
 */
public final class MatchSource implements Sequence {
    public final CharSequence input;
    public final int limit;
    public final Function2 matcher;

    public MatchSource(CharSequence input, int limit, Function2 matcher) {
        this.input = input;
        this.limit = limit;
        this.matcher = matcher;
    }

    @Override
    public Iterator iterator() {
        return new MatchIterator(this);
    }
}
