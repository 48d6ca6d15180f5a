/*
 * Supplies one field of a workbook window record on each get, chosen by kinds 0 to 6 in switch
 * order, and boxes the primitive result.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.WindowOneRecord;

public final class WindowOneSupplier implements Supplier {
   public final byte kind;
   public final WindowOneRecord record;

   public WindowOneSupplier(WindowOneRecord record, byte kind) {
      this.kind = kind;
      this.record = record;
   }

   @Override
   public final Object get() {
      byte kind = this.kind;
      WindowOneRecord record = this.record;
      switch(kind) {
      case 0:
         return record.getHorizontalHold();
      case 1:
         return record.getVerticalHold();
      case 2:
         return record.getWidth();
      case 3:
         return record.getOptions();
      case 4:
         return record.getActiveSheetIndex();
      case 5:
         return record.getFirstVisibleTab();
      case 6:
         return record.getNumSelectedTabs();
      default:
         // Kind 7 and every other unlisted byte, negatives included, return the tab width ratio.
         return record.getTabWidthRatio();
      }
   }
}
