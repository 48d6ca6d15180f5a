/*
 * Reports how many anchors of one kind a spreadsheet drawing holds, the kind being fixed by a mode
 * byte. The count is read fresh on each get() and returned boxed as an Integer.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTDrawingImpl;

public final class AnchorCountSupplier implements Supplier {

    public final byte mode;
    public final CTDrawingImpl drawing;

    public AnchorCountSupplier(CTDrawingImpl drawing, byte mode) {
        this.mode = mode;
        this.drawing = drawing;
    }

    @Override
    public final Object get() {
        byte mode = this.mode;
        CTDrawingImpl drawing = this.drawing;
        int count;
        switch (mode) {
            case 0:
                count = drawing.sizeOfTwoCellAnchorArray();
                break;
            case 1:
                count = drawing.sizeOfOneCellAnchorArray();
                break;
            // Any mode other than 0 or 1, negative bytes included, counts absolute anchors.
            default:
                count = drawing.sizeOfAbsoluteAnchorArray();
        }

        return count;
    }

}
