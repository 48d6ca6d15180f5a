/*
 * Scans long words against a pattern: each decode reports whether the scanned words are all zero
 * and ANDs into allMatch whether they equal the pattern's words, so accept, which resets allMatch
 * to true, must run before a scan.
 */
package unnamed;

import com.zaxxer.sparsebits.SparseBitSet;
public final class BitSetMatcher extends BlockCodec {
    public boolean allMatch;

    @Override
    public final boolean decodeBlock(int base, int from, int to, long[] elements, long[] pattern) {

        boolean result = true;
        for (int i = from; i != to; i++) {
            final long element = elements[i];
            allMatch = allMatch& (element == pattern[i]);
            result &= (element == 0L);
        }
        return result;
    }

    @Override
    public final boolean accept(SparseBitSet token) {
        allMatch=true;
        return  false;
    }


    @Override
    public final boolean decodeBlockSized(int blockRem, int slot, long[] elements, long[]pattern, long ctx) {
        final long element = elements[slot];
        // Only bits set in ctx count: with ctx 0xF0, element 0x1F and pattern 0x10 both mask to
        // 0x10, so the match still holds.
        allMatch &= (element & ctx)  ==  (pattern[slot] & ctx);
        return (element == 0L);
    }
}
