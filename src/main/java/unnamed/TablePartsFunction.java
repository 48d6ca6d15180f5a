/*
 * Adapts CTTablePartsImpl to a Function of an Integer index: kind 0 reads the table part at that
 * index, and any other kind inserts a new one there.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;

public final class TablePartsFunction implements Function {
    public final byte kind;
    public final CTTablePartsImpl tableParts;

    public TablePartsFunction(CTTablePartsImpl impl, byte b1) {
        this.kind = b1;
        this.tableParts = impl;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.kind;
        CTTablePartsImpl cTTablePartsImpl = this.tableParts;
        // A null argument throws NullPointerException on unboxing, and a non-Integer argument
        // throws ClassCastException.
        int intValue = (Integer) obj;
        switch (b) {
            case 0:
                return cTTablePartsImpl.getTablePartArray(intValue);
            default:
                return cTTablePartsImpl.insertNewTablePart(intValue);
        }
    }
}
