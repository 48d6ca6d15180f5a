/*
 * Reads one value from a chart ValueRangeRecord each time get is called. Selectors 0 to 4 give the
 * minimum, maximum, major increment, minor increment and category-axis crossing, and any other
 * value gives the options field.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.chart.ValueRangeRecord;

public final class ValueRangeSupplier implements Supplier {
   public final byte selector;
   public final ValueRangeRecord record;

   public ValueRangeSupplier(ValueRangeRecord record, byte selector) {
      this.selector = selector;
      this.record = record;
   }

   public final Object get() {
      byte selector = this.selector;
      ValueRangeRecord record = this.record;
      switch(selector) {
         case 0:
            // The primitive getter results are autoboxed, so callers receive wrapper objects.
            return record.getMinimumAxisValue();
         case 1:
            return record.getMaximumAxisValue();
         case 2:
            return record.getMajorIncrement();
         case 3:
            return record.getMinorIncrement();
         case 4:
            return record.getCategoryAxisCross();
         default:
            return record.getOptions();
      }
   }
}
