/*
 * Maps an Integer index to a color element of a duotone effect. It either reads the element at
 * that index or inserts a new one there, and the kind chooses both the color type and the
 * operation.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDuotoneEffectImpl;

/** Index-based color access on a duotone effect; the kind selects the color type and whether to read or insert. */
public final class DuotoneColorFunction implements Function {
   /**
    * Kinds 0, 1, 3, 5, 7 and 10 read, while kinds 2, 4, 6, 8 and 9 insert. Any kind above 10
    * inserts a scheme color. HSL reads use kind 0, but HSL inserts use kind 9.
    */
   public final byte kind;
   public final CTDuotoneEffectImpl duotone;

   public DuotoneColorFunction(CTDuotoneEffectImpl duotone, byte kind) {
      super();
      this.kind = kind;
      this.duotone = duotone;
   }

   public final Object apply(Object obj) {
      switch(this.kind) {
      case 0:
         return this.duotone.getHslClrArray((Integer)obj);
      case 1:
         return this.duotone.getSysClrArray((Integer)obj);
      case 2:
         return this.duotone.insertNewSysClr((Integer)obj);
      case 3:
         return this.duotone.getScrgbClrArray((Integer)obj);
      case 4:
         return this.duotone.insertNewScrgbClr((Integer)obj);
      case 5:
         return this.duotone.getPrstClrArray((Integer)obj);
      case 6:
         return this.duotone.insertNewPrstClr((Integer)obj);
      case 7:
         return this.duotone.getSrgbClrArray((Integer)obj);
      case 8:
         return this.duotone.insertNewSrgbClr((Integer)obj);
      case 9:
         return this.duotone.insertNewHslClr((Integer)obj);
      case 10:
         return this.duotone.getSchemeClrArray((Integer)obj);
      default:
         int index = (Integer)obj;
         return this.duotone.insertNewSchemeClr(index);
      }
   }
}
