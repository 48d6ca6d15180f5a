/*
 * Maps an Integer index to one adjust-handle element of the wrapped list, with the mode byte
 * choosing between reading and inserting, and between polar and XY handles.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTAdjustHandleListImpl;

public final class AdjustHandleListFunction implements Function {
   public final byte mode;
   public final CTAdjustHandleListImpl handleList;

   public AdjustHandleListFunction(CTAdjustHandleListImpl handleList, byte mode) {
      this.mode = mode;
      this.handleList = handleList;
   }

   @Override
   public final Object apply(Object value) {
      byte mode = this.mode;
      CTAdjustHandleListImpl list = this.handleList;
      // The input must be an Integer: null fails on unboxing and any other type throws
      // ClassCastException. Mode 0 reads a polar handle, 1 inserts one, 2 reads an XY handle, and
      // every other mode inserts an XY handle.
      int index = (Integer) value;
      switch (mode) {
         case 0:
            return list.getAhPolarArray(index);
         case 1:
            return list.insertNewAhPolar(index);
         case 2:
            return list.getAhXYArray(index);
         default:
            return list.insertNewAhXY(index);
      }
   }
}
