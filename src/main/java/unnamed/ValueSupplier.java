package unnamed;

import java.io.File;

import org.apache.poi.hssf.record.CellValueRecordInterface;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.openxml4j.opc.PackagePartName;
import org.apache.poi.openxml4j.opc.ZipPackage;
import org.osgi.framework.Bundle;

public final class ValueSupplier implements ValueSource {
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
        return HSSFSheet.b((CellValueRecordInterface) this.value);
      case 3:
        return ((Class) this.value).getName();
      default:
        return ZipPackage.a((PackagePartName) this.value);
    }
  }
}
