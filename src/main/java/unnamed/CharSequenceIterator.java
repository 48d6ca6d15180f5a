package unnamed;

import kotlin.collections.CharIterator;

/** Iterates over the characters of a char sequence, first to last. */
public final class CharSequenceIterator extends CharIterator {
    public final CharSequence text;
    public int index;

    public CharSequenceIterator(CharSequence text) {
        this.text = text;
    }

    @Override
    public boolean hasNext() {
        return index < text.length();
    }

    @Override
    public char nextChar() {
        return text.charAt(index++);
    }
}
