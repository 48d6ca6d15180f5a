/*
 * Adapts one area chart series to a Function: the kind byte, fixed at construction, picks which of
 * six index-taking series methods apply calls, and the argument is used as the index.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTAreaSerImpl;

public final class AreaSerFunction implements Function {
   public final CTAreaSerImpl series;
   public final byte kind;

   @Override
   public Object apply(Object value) {
      // Kinds 0 to 4 map to getDPtArray, getErrBarsArray, insertNewErrBars, insertNewDPt and
      // getTrendlineArray; any other kind inserts a new trendline. A non-Integer argument fails
      // with ClassCastException, and null fails on unboxing.
      switch(this.kind) {
      case 0:
         return this.series.getDPtArray((Integer)value);
      case 1:
         return this.series.getErrBarsArray((Integer)value);
      case 2:
         return this.series.insertNewErrBars((Integer)value);
      case 3:
         return this.series.insertNewDPt((Integer)value);
      case 4:
         return this.series.getTrendlineArray((Integer)value);
      default:
         return this.series.insertNewTrendline((Integer)value);
      }
   }

   public AreaSerFunction(CTAreaSerImpl series, byte kind) {
      this.kind = kind;
      this.series = series;
   }
}
