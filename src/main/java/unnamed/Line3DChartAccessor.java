/*
 * Adapts one CTLine3DChartImpl to a Function that takes an Integer index. The type byte picks the
 * call: 0 reads an axis id, 1 inserts a new axis id, 2 reads a series, and any other value inserts
 * a new series, each at that index.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLine3DChartImpl;

public final class Line3DChartAccessor
  implements Function
{
  public final byte accessorType;
  public final CTLine3DChartImpl chart;

  public Line3DChartAccessor(CTLine3DChartImpl chart, byte type)
{
  this.accessorType = type;
  this.chart = chart;
}

  @Override
  public final Object apply(Object value)
{
CTLine3DChartImpl target;
int index;
  switch (this.accessorType)
{
  case 0:
    // A null argument fails when unboxed to an int.
    target = this.chart;index=((Integer)value).intValue();return target.getAxIdArray(index);
  case 1:
    target = this.chart;index=((Integer)value).intValue();return target.insertNewAxId(index);
  case 2:
    target = this.chart;index=((Integer)value).intValue();return target.getSerArray(index);
}
    target = this.chart;index=((Integer)value).intValue();return target.insertNewSer(index);
}
}
