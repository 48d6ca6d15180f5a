/*
 * Adapts a POI DefaultRowHeightRecord to a Supplier, where the mode byte fixed at construction
 * picks which record value get returns.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.DefaultRowHeightRecord;

public final class DefaultRowHeightSupplier implements Supplier {
   public final byte mode;
   public final DefaultRowHeightRecord record;

   public DefaultRowHeightSupplier(DefaultRowHeightRecord record, byte mode) {
      this.mode = mode;
      this.record = record;
   }

   @Override
   public final Object get() {
      // Mode 0 yields the option flags, and every other mode value falls through to the row
      // height.
      return switch (this.mode) {
         case 0 -> this.record.getOptionFlags();
         default -> this.record.getRowHeight();
      };
   }
}
