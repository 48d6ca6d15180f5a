package unnamed;

/**
 * Compares a child's start and end with its parent's start and end against a set of flags. Each
 * of the four comparisons (child start with parent start, child start with parent end, child end
 * with parent start, child end with parent end) has four bits in flags, in that order from the
 * lowest: 1 greater, 2 equal, 4 less; a group with no bits set accepts any result.
 */
public class BoundFlags {
    public int flags;
    public int parentStart;
    public int parentEnd;
    public int childStart;
    public int childEnd;

    public static int compare(int value, int bound) {
        if (value > bound) {
            return 1;
        }
        return value == bound ? 2 : 4;
    }

    public boolean boundsMatch() {
        return groupMatches(0, compare(this.childStart, this.parentStart))
                && groupMatches(4, compare(this.childStart, this.parentEnd))
                && groupMatches(8, compare(this.childEnd, this.parentStart))
                && groupMatches(12, compare(this.childEnd, this.parentEnd));
    }

    public boolean groupMatches(int shift, int result) {
        int group = (this.flags >> shift) & 7;
        return group == 0 || (group & result) != 0;
    }
}
