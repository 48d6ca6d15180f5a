/*
 * Maps an index to a workbook view inside one bound book-views element, either reading the
 * existing view at that index or inserting a new one there, depending on the kind fixed at
 * construction.
 */
package unnamed;

import java.util.function.Function;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTBookViewsImpl;

public final class WorkbookViewFunction implements Function {

  public final byte kind;
  public final CTBookViewsImpl workbookViews;

  public WorkbookViewFunction(CTBookViewsImpl workbookViews, byte kind) {
    this.kind = kind;
    this.workbookViews = workbookViews;
  }

  @Override
  public final Object apply(Object value) {
    byte kind = this.kind;
    CTBookViewsImpl workbookViews = this.workbookViews;
    int i = (Integer) value;
    // Kind 0 reads; any other kind inserts a new view at the index, shifting the later ones up.
    switch (kind) {
      case 0 :
        return workbookViews.getWorkbookViewArray(i);
      default :
        return workbookViews.insertNewWorkbookView(i);
    }
  }
}
