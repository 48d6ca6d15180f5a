/*
 * Reports, as a boxed Integer, how many entries one repeated element list of a CTRPrImpl holds.
 * Selectors 0 to 7 pick the I, Vanish, Lang, Spacing, SpecVanish, Bdr, Dstrike and Position lists,
 * and any other value counts RFonts.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class CTRPrSizeSupplier implements Supplier {
   public final byte selector;
   public final CTRPrImpl record;

   public CTRPrSizeSupplier(CTRPrImpl impl, byte selector) {
      this.selector = selector;
      this.record = impl;
   }

   /**
    * The record is read on every call, so the count reflects the list at that moment, not at
    * construction.
    */
   public final Object get() {
      int size;
      switch(this.selector) {
         case 0:
            size = this.record.sizeOfIArray();
            break;
         case 1:
            size = this.record.sizeOfVanishArray();
            break;
         case 2:
            size = this.record.sizeOfLangArray();
            break;
         case 3:
            size = this.record.sizeOfSpacingArray();
            break;
         case 4:
            size = this.record.sizeOfSpecVanishArray();
            break;
         case 5:
            size = this.record.sizeOfBdrArray();
            break;
         case 6:
            size = this.record.sizeOfDstrikeArray();
            break;
         case 7:
            size = this.record.sizeOfPositionArray();
            break;
         default:
            size = this.record.sizeOfRFontsArray();
      }

      return size;
   }
}
