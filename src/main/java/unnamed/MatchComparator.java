package unnamed;

import java.util.Comparator;

/**
 * Orders found matches: kind 8 date matches by where they start in the text, kinds 17 and 18
 * words of the sensitive-word lists longest first, so a longer word is masked before a word
 * it contains.
 */
public final class MatchComparator implements Comparator {
    public final byte kind;

    public MatchComparator(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (this.kind) {
            case 8:
                return Integer.compare(((DateMatch) first).start, ((DateMatch) second).start);
            default:
                return Integer.compare(((String) second).length(), ((String) first).length());
        }
    }
}
