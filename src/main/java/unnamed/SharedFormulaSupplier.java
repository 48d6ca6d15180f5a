/*
 * Supplies one property of a shared formula record on each get, picked by kind: 0 the range, 1 the
 * reserved property, any other value the formula.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.SharedFormulaRecord;

public final class SharedFormulaSupplier implements Supplier {
   public final byte kind;
   public final SharedFormulaRecord record;

   public SharedFormulaSupplier(SharedFormulaRecord record, byte kind) {
      this.kind = kind;
      this.record = record;
   }

   @Override
   public final Object get() {
      byte kind = this.kind;
      SharedFormulaRecord record = this.record;
      switch(kind) {
      case 0:
         return record.getRange();
      case 1:
         // Calls the generic-property supplier each time, so the current value is returned; an
         // absent key would leave a null to call.
         return record.getGenericProperties().get("reserved").get();
      default:
         return record.getGenericProperties().get("formula").get();
      }
   }
}
