package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDLblsImpl;

/** Index-based data label access: kind 0 reads a label, any other kind inserts a new one. */
public final class DLblsFunction implements Function {
   public final byte kind;
   public final CTDLblsImpl labels;

   public DLblsFunction(CTDLblsImpl labels, byte kind) {
      super();
      this.kind = kind;
      this.labels = labels;
   }

   public final Object apply(Object obj) {
      // Kind 0 reads the label at the index; every other kind value inserts a new one.
      switch(this.kind) {
      case 0:
         // A null argument fails on unboxing, and a non-Integer argument fails the cast.
         return this.labels.getDLblArray((Integer)obj);
      default:
         int index = (Integer)obj;
         return this.labels.insertNewDLbl(index);
      }
   }
}
