/*
 * Consumer that removes the anchor at an Integer position from a spreadsheet drawing, with the
 * mode byte choosing two-cell, one-cell or absolute anchors.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.drawingml.x2006.spreadsheetDrawing.impl.CTDrawingImpl;

public final class DrawingAnchorRemover implements Consumer {
  public final byte mode;
  public final CTDrawingImpl impl;

  public DrawingAnchorRemover(CTDrawingImpl target, byte b) {
    this.mode = b;
    this.impl = target;
  }

  @Override
  public final void accept(Object obj) {
    byte b = this.mode;
    CTDrawingImpl target = this.impl;
    int intValue = ((Integer) obj).intValue();
    switch (b) {
      case 0:
        target.removeTwoCellAnchor(intValue);
        break;
      case 1:
        target.removeOneCellAnchor(intValue);
        break;
      // Every mode other than 0 and 1 removes an absolute anchor; a null position has already
      // failed on unboxing above.
      default:
        target.removeAbsoluteAnchor(intValue);
        break;
    }
  }
}
