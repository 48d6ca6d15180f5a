/*
 * BaseList base marked RandomAccess for fast indexed access; it passes false to BaseList.
 */
package unnamed;

import java.util.RandomAccess;

public abstract class RandomAccessList 
		extends BaseList implements RandomAccess {
    protected RandomAccessList() {
        super(false);
    }
}
