package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.chart.DataLabelExtensionRecord;

public final class DataLabelExtensionSupplier implements Supplier {
  public final byte kind;
  public final DataLabelExtensionRecord record;

  // Returns the record property selected by kind
  @Override
  public final Object get() {
    switch (this.kind) {
      case 0:
        return DataLabelExtensionRecord.c(this.record);
      case 1:
        return DataLabelExtensionRecord.a(this.record);
      default:
        return DataLabelExtensionRecord.b(this.record);
    }
  }

  public DataLabelExtensionSupplier(DataLabelExtensionRecord dataLabelExtensionRecord, byte b) {
    this.kind = b;
    this.record = dataLabelExtensionRecord;
  }
}
