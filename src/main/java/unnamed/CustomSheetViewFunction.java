/*
 * Adapts custom sheet view access to a Function over an Integer index. Kind 0 returns the existing
 * view at that index, and any other kind inserts a new view there and returns it.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomSheetViewsImpl;

public final class CustomSheetViewFunction implements Function {
  public final byte kind;
  public final CTCustomSheetViewsImpl target;

  public CustomSheetViewFunction(CTCustomSheetViewsImpl target, byte kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final Object apply(Object o) {
    byte kind = this.kind;
    CTCustomSheetViewsImpl target = this.target;
    int intValue = (Integer) o;
    switch (kind) {
      case 0:
        return target.getCustomSheetViewArray(intValue);
      default:
        return target.insertNewCustomSheetView(intValue);
    }
  }
}
