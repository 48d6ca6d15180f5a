/*
 * Maps an Integer index to a cell-style xf entry. Mode 0 reads the existing xf at that index, and
 * any other mode inserts a new xf there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCellStyleXfsImpl;

public final class CellStyleXfFunction implements Function {
    public final CTCellStyleXfsImpl styleXfs;
    public final byte mode;

    public CellStyleXfFunction(CTCellStyleXfsImpl cTCellStyleXfsImpl, byte b) {
        this.mode = b;
        this.styleXfs = cTCellStyleXfsImpl;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        byte mode = this.mode;
        CTCellStyleXfsImpl styleXfs = this.styleXfs;
        // A non-Integer input throws ClassCastException, and a null input throws
        // NullPointerException when it is unboxed.
        int intValue = ((Integer) obj).intValue();
        switch (mode) {
            case 0:
                return styleXfs.getXfArray(intValue);
            default:
                return styleXfs.insertNewXf(intValue);
        }
    }
}
