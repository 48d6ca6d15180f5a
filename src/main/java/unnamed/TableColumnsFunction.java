/*
 * Function from an Integer index to a column of a spreadsheet table's column list: code 0 returns
 * the existing column there, and any other code inserts a new column at that index and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableColumnsImpl;

public final class TableColumnsFunction implements Function {
    public final CTTableColumnsImpl columns;
    public final byte size;

    public TableColumnsFunction(CTTableColumnsImpl cTTableColumnsImpl, byte by) {
        this.size = by;
        this.columns = cTTableColumnsImpl;
    }

    @Override
    public final Object apply(Object object) {
        byte by = this.size;
        CTTableColumnsImpl cTTableColumnsImpl = this.columns;
        // A null index throws NullPointerException when unboxed.
        int n = (Integer)object;
        switch (by) {
            default: {
                return cTTableColumnsImpl.insertNewTableColumn(n);
            }
            // Code 0 drops out of the switch to the read-only lookup below.
            case 0: 
        }
        return cTTableColumnsImpl.getTableColumnArray(n);
    }
}
