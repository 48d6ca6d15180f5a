/*
 * Wraps a spreadsheet borders element as a Function from an Integer index to a border, reading or
 * inserting at that index as the kind byte chose.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBordersImpl;

public final class BordersGetter implements Function {
    public final byte kind;
    public final CTBordersImpl borders;

    public BordersGetter(CTBordersImpl cTBordersImpl, byte b) {
        this.kind = b;
        this.borders = cTBordersImpl;
    }

    @Override
    public final Object apply(Object obj) {
        CTBordersImpl cTBordersImpl = this.borders;

        // Kind 0 reads; any other kind inserts.
        if (this.kind != 0) {
            Object border = cTBordersImpl.insertNewBorder(((Integer) obj).intValue());
            return border;
        } else {
            Object borderArray = cTBordersImpl.getBorderArray(((Integer) obj).intValue());
            return borderArray;
        }
    }
}
