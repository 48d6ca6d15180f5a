/*
 * Adapts a columns element to a Function from an Integer index to a column, either reading the
 * existing column at that index or inserting a new one there, as fixed by kind.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTColumnsImpl;

public final class ColumnsFunction implements Function {
    public final byte kind;
    public final CTColumnsImpl columns;

    public ColumnsFunction(CTColumnsImpl columns, byte kind) {
        this.kind = kind;
        this.columns = columns;
    }

    @Override
    public final Object apply(Object obj) {
        // A null argument fails here with NullPointerException when it is unboxed.
        Integer value = (Integer) obj;
        byte kind = this.kind;
        CTColumnsImpl columns = this.columns;

        if (kind != 0) {
            // any kind other than 0
            return columns.insertNewCol(value.intValue());
        } else {
            // kind == 0
            return columns.getColArray(value.intValue());
        }
    }
}
