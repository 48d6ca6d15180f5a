/*
 * Supplies a value or log message on demand, chosen by mode, from one stored object. Mode 0
 * resolves a Bundle through BundleResolver, 1 gives a File's absolute path, 2 describes a cell
 * record, 3 gives a class name, and any other mode names a package part being saved. The stored
 * object must match the mode, or get throws ClassCastException.
 */
package unnamed;

import java.io.File;

import org.apache.logging.log4j.message.SimpleMessage;
import org.apache.logging.log4j.util.Supplier;
import org.apache.poi.hssf.record.CellValueRecordInterface;
import org.apache.poi.hssf.record.Record;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.openxml4j.opc.internal.ZipHelper;
import org.osgi.framework.Bundle;

public final class ValueSupplier implements Supplier {
  public final byte mode;
  public final Object value;

  public ValueSupplier(Object obj, byte b) {
    this.mode = b;
    this.value = obj;
  }

  private final Object resolveBundle() {
    return BundleResolver.resolve((Bundle) this.value);
  }

  @Override
  public final Object get() {
    switch(mode) {
      case 0:
        return resolveBundle();
      case 1:
        return ((File) this.value).getAbsolutePath();
      case 2:
        CellValueRecordInterface cval = (CellValueRecordInterface) this.value;
        // A Record is shown by its sid in hex, so sid 515 prints as record id = 203; any other
        // cell value is printed whole.
        return new SimpleMessage(cval instanceof Record
            ? "record id = " + Integer.toHexString(((Record) cval).getSid()) : "record = " + cval);
      case 3:
        return ((Class) this.value).getName();
      default:
        return new SimpleMessage("Save part '" + ZipHelper.getZipItemNameFromOPCName(((PackagePartName) this.value).getName()) + "'");
    }
  }
}
