/*
 * Reads one named generic property of a data label extension record, chosen by kind, and returns
 * its value when get is called rather than when the supplier is built.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.chart.DataLabelExtensionRecord;

public final class DataLabelExtensionSupplier implements Supplier {
  public final byte kind;
  public final DataLabelExtensionRecord record;

  // Returns the record property selected by kind
  @Override
  public final Object get() {
    // Kind 0 returns the "rt" property, kind 1 returns "grbitFrt", and any other kind returns
    // "unused". If the map lacks the key, calling get on the null entry throws
    // NullPointerException.
    switch (this.kind) {
      case 0:
        return this.record.getGenericProperties().get("rt").get();
      case 1:
        return this.record.getGenericProperties().get("grbitFrt").get();
      default:
        return this.record.getGenericProperties().get("unused").get();
    }
  }

  public DataLabelExtensionSupplier(DataLabelExtensionRecord dataLabelExtensionRecord, byte b) {
    this.kind = b;
    this.record = dataLabelExtensionRecord;
  }
}
