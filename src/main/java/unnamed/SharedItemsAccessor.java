/*
 * Maps an integer index to one child of a pivot cache shared-items element. Kind chooses the child
 * type (N, M, S, B, E or D) and whether to read the existing child at that index or insert a new
 * one there and return it. Each instance is bound to one items object and one kind.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSharedItemsImpl;

public final class SharedItemsAccessor implements Function {

    public final byte kind;

    public final CTSharedItemsImpl items;

    public SharedItemsAccessor(CTSharedItemsImpl items, byte kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public Object apply(Object o) {
        // A null or non-Integer argument throws here before any element is touched.
        int i = (Integer)o;
        switch (kind) {
            case 0:
                return items.getNArray(i);
            case 1:
                return items.getMArray(i);
            case 2:
                return items.insertNewM(i);
            case 3:
                return items.getSArray(i);
            case 4:
                return items.insertNewS(i);
            case 5:
                return items.getBArray(i);
            case 6:
                return items.insertNewB(i);
            case 7:
                return items.getEArray(i);
            case 8:
                return items.insertNewE(i);
            case 9:
                // Inserting an N is kind 9, far from its read at kind 0, so kinds do not pair up
                // in order.
                return items.insertNewN(i);
            case 10:
                return items.getDArray(i);
            // Kinds 11 and up, and negatives, insert a D item.
            default:
                return items.insertNewD(i);
        }
    }
}
