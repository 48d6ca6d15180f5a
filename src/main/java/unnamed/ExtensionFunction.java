/*
 * Turns an Integer index into an extension element of one fixed list. Code 0 returns the existing
 * element at that index, and any other code inserts a new element there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTExtensionListImpl;

public final class ExtensionFunction implements Function {
   public final byte opType;
   public final CTExtensionListImpl list;

   public ExtensionFunction(CTExtensionListImpl list, byte opType) {
      this.opType = opType;
      this.list = list;
   }

   @Override
   public final Object apply(Object index) {
      switch(this.opType) {
      case 0:
         // A null index throws NullPointerException while unboxing.
         return this.list.getExtArray(((Integer)index).intValue());
      default:
         return this.list.insertNewExt(((Integer)index).intValue());
      }
   }
}
