/*
 * Abstract block decoder: subclasses decide whether a token bit set is accepted and decode blocks
 * from symbol arrays, while getVersion defaults to 1 and reset does nothing.
 */
package unnamed;

import com.zaxxer.sparsebits.SparseBitSet;
public abstract class BlockCodec {
    public abstract boolean accept(SparseBitSet token);
    
    public abstract boolean decodeBlock(int rows, int columns, int cacheOffset, long[] currentSymbols, long[] fromNeighbours);
    
    public abstract boolean decodeBlockSized(int rows, int columns, long[] currentSymbols, long[] symbols, long startIndex);
    
    public int getVersion() {
        return 1;
    }
    
    public void reset() {
    }
}
