/*
 * A Consumer that removes one child element by index from a Word simple-field XML bean. The index
 * arrives as a boxed Integer, and the mode byte picks the element kind.
 */
package unnamed;

import java.util.function.Consumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSimpleFieldImpl;

public final class SimpleFieldRemover implements Consumer {
   public final byte mode;
   public final CTSimpleFieldImpl field;

   public SimpleFieldRemover(CTSimpleFieldImpl field, byte mode) {
      this.mode = mode;
      this.field = field;
   }

   @Override
   public final void accept(Object value) {
      // A null value makes unboxing throw NullPointerException before any removal.
      int index = (Integer)value;
      // Modes 0, 1 and 2 remove a bookmark end, an insertion and a move-from; any other mode
      // removes a bookmark start.
      switch (this.mode) {
         case 0:
            this.field.removeBookmarkEnd(index);
            break;
         case 1:
            this.field.removeIns(index);
            break;
         case 2:
            this.field.removeMoveFrom(index);
            break;
         default:
            this.field.removeBookmarkStart(index);
      }
   }
}
