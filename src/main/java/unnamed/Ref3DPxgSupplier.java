/*
 * Wraps one Ref3DPxg in a Supplier. The type byte picks the value: 0 evaluates the supplier stored
 * under "base" in its generic properties, 1 gives the boxed external workbook number, 2 the sheet
 * name, others the last sheet name.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.ss.formula.ptg.Ref3DPxg;

public final class Ref3DPxgSupplier
  implements Supplier
{
  public final byte accessorType;
  public final Ref3DPxg pxg;

  public Ref3DPxgSupplier(Ref3DPxg pxg, byte type)
{
  this.accessorType = type;
  this.pxg = pxg;
}

  @Override
  public final Object get()
{
Ref3DPxg target;
  switch (this.accessorType)
{
  case 0:
    target = this.pxg;return target.getGenericProperties().get("base").get();
  case 1:
    target = this.pxg;return Integer.valueOf(target.getExternalWorkbookNumber());
  case 2:
    target = this.pxg;return target.getSheetName();
}
    target = this.pxg;return target.getLastSheetName();
}
}
