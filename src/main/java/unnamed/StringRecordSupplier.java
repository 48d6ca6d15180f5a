package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.StringRecord;

public final class StringRecordSupplier implements Supplier {
   public final byte mode;
   public final StringRecord record;

   public StringRecordSupplier(StringRecord record, byte mode) {
      this.mode = mode;
      this.record = record;
   }

   /**
    * Mode 0 returns whether the text is 16-bit unicode. Every other mode returns the record's getString() value.
    */
   @Override
   public final Object get() {
      byte mode = this.mode;
      StringRecord record = this.record;
      switch (mode) {
         case 0:
            return record.getGenericProperties().get("is16bitUnicode").get();
         default:
            return record.getString();
      }
   }
}
