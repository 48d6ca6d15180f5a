/*
 * Adapts a table grid's column accessors to java.util.function.Function. With kind 0, apply
 * returns the grid column at the given Integer index. With any other kind, it inserts a new grid
 * column at that index and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblGridBaseImpl;

public final class GridColFunction implements Function {

    public final byte kind;
    public final CTTblGridBaseImpl impl;

    public GridColFunction(CTTblGridBaseImpl gridBase, byte mode) {
        this.kind = mode;
        this.impl = gridBase;
    }

    @Override
    public final Object apply(Object object) {
        switch (this.kind) {
            default: {
                // The argument is cast to Integer and unboxed, so a null argument throws
                // NullPointerException.
                return impl.insertNewGridCol((Integer) object);
            }
            case 0:
                return impl.getGridColArray((Integer) object);
        }
    }
}
