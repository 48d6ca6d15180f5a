/*
 * Exposes one value of an Escher drawing record as a Supplier, chosen by kind. Kind 0 calls the
 * supplier stored under "base" in its generic properties, 1 gives the shape count, 2
 * getLastMSOSPID, and any other the drawing group id, with numbers boxed.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.ddf.EscherDgRecord;

public final class DrawingGroupSupplier implements Supplier {
  public final byte kind;
  public final EscherDgRecord record;

  public DrawingGroupSupplier(EscherDgRecord record, byte kind) {
    this.kind = kind;
    this.record = record;
  }

  @Override
  public final Object get() {
    byte kind = this.kind;
    EscherDgRecord record = this.record;
    switch (kind) {
      case 0:
        return record.getGenericProperties().get("base").get();
      case 1:
        return record.getNumShapes();
      case 2:
        return record.getLastMSOSPID();
      default:
        return record.getDrawingGroupId();
    }
  }
}
