/*
 * Wraps one CTRadarChartImpl as a Function that takes an Integer index and, by the kind byte fixed
 * at construction, reads or inserts an axis-id or series element at that index.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTRadarChartImpl;

public final class ArrayAccessor implements Function {
  public final byte kind;
  public final CTRadarChartImpl impl;

  public ArrayAccessor(CTRadarChartImpl impl, byte kind) {
    this.kind = kind;
    this.impl = impl;
  }

  @Override
  public final Object apply(Object i) {
    byte kind = this.kind;
    CTRadarChartImpl impl = this.impl;
    // The argument must be a non-null Integer, or the cast or unboxing throws before any chart
    // access.
    int intValue = ((Integer) i).intValue();
    switch (kind) {
      case 0:
        return impl.getAxIdArray(intValue);
      case 1:
        return impl.insertNewAxId(intValue);
      case 2:
        return impl.getSerArray(intValue);
      // Any kind other than 0, 1 or 2 inserts a new series.
      default:
        return impl.insertNewSer(intValue);
    }
  }
}
