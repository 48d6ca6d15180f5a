/*
 * Adapts one CTDrawingImpl into a Function from an Integer index to an anchor, where the kind byte
 * picks whether to read or insert a one-cell, two-cell or absolute anchor at that index.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTDrawingImpl;

public final class DrawingAnchorFunction implements Function {
    public final byte kind;
    public final CTDrawingImpl drawing;

    public DrawingAnchorFunction(CTDrawingImpl drawing, byte kind) {
        this.kind = kind;
        this.drawing = drawing;
    }

    @Override
    public final Object apply(Object index) {
        byte kind = this.kind;
        CTDrawingImpl drawing = this.drawing;
        // The argument must be an Integer: another type fails the cast and null fails unboxing.
        int i = (Integer) index;
        switch (kind) {
            case 0:
                return drawing.getOneCellAnchorArray(i);
            case 1:
                return drawing.getTwoCellAnchorArray(i);
            case 2:
                return drawing.insertNewTwoCellAnchor(i);
            case 3:
                return drawing.insertNewOneCellAnchor(i);
            case 4:
                return drawing.getAbsoluteAnchorArray(i);
            // Any kind outside 0 to 4 lands here and inserts an absolute anchor.
            default:
                return drawing.insertNewAbsoluteAnchor(i);
        }
    }
}
