/*
 * A Function that maps an Integer index to a CTTableStyleImpl call. Opcode 0 reads the table style
 * element at that index, and any other opcode inserts a new one there.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;

public final class TableStyleFunction implements Function {

    public final byte opcode;
    public final CTTableStyleImpl style;

    public TableStyleFunction(CTTableStyleImpl style, byte opcode) {
        this.opcode = opcode;
        this.style = style;
    }

    @Override
    public final Object apply(Object i) {
        byte b = this.opcode;
        CTTableStyleImpl tableStyleImpl = this.style;
        // A null or non-Integer argument fails here, before the style is touched.
        int intValue = (Integer) i;
        switch (b) {
            case 0: return tableStyleImpl.getTableStyleElementArray(intValue);
            default: return tableStyleImpl.insertNewTableStyleElement(intValue);
        }
    }
}
