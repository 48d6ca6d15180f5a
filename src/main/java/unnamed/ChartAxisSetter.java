/*
 * Adapts a surface chart's indexed array setters to a BiConsumer that takes an index and an
 * element: kind 0 sets an axis id, and any other kind sets a series.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.drawingml.x2006.chart.CTSurfaceSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTUnsignedInt;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTSurfaceChartImpl;

public final class ChartAxisSetter implements BiConsumer
{
  public final byte kind;

public final CTSurfaceChartImpl chart;


  public ChartAxisSetter(CTSurfaceChartImpl chartImpl, byte idx) {
	 this.kind = idx;
    this.chart = chartImpl;

  }

  @Override
  public final void accept(Object o, Object o2) {
    byte b = this.kind;
    CTSurfaceChartImpl chartImpl1 = this.chart;
    // Unboxes the first argument as the array index. A non-Integer argument throws
    // ClassCastException, and a null one throws NullPointerException.
    int n = (Integer) o;
    switch (b) {
      case 0: {
          chartImpl1.setAxIdArray(n, (CTUnsignedInt) o2);
          return;
        }
      default: {
          chartImpl1.setSerArray(n, (CTSurfaceSer) o2);
          return;
        }
    } 
  }
}
