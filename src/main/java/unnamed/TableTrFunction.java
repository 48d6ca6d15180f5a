/*
 * Adapts a table element to a Function of an Integer index. Mode 0 fetches the row at that index,
 * and any other mode inserts a new row there.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableImpl;

public final class TableTrFunction implements Function
{
    public final CTTableImpl table;
    public final byte mode;

    public TableTrFunction(final CTTableImpl table, final byte mode) {
        this.mode = mode;
        this.table = table;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.mode) {
            default: {
                // The cast unboxes the argument, so it must be a non-null Integer.
                return this.table.insertNewTr((int)o);
            }
            case 0: {
                return this.table.getTrArray((int)o);
            }
        }
    }
}
