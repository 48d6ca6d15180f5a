/*
 * Adapts one two-argument callback to many XML bean list setters. The kind chooses which element
 * list of target gets written, and accept casts target, the Integer position and the value to the
 * types that list needs. Two further kinds reuse the same shape: one writes a String array slot
 * and the other an EnumMap entry keyed through a CellUtil property name. Both fields are final, so
 * an instance always writes to the same target through the same branch.
 */
package unnamed;

import java.io.Serializable;
import java.util.EnumMap;
import java.util.Map;
import java.util.function.BiConsumer;

import org.apache.commons.lang3.reflect.FieldUtils;
import org.apache.poi.ss.util.CellUtil;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTStrVal;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTStrDataImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTableCell;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTableCol;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTableRow;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTableStyle;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraph;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextTabStop;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableGridImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableRowImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTableStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextBodyImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTTextTabStopListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.CTSlideIdListEntry;
import org.openxmlformats.schemas.presentationml.x2006.main.CTSlideMasterIdListEntry;
import org.openxmlformats.schemas.presentationml.x2006.main.CTTLTimeCondition;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTSlideIdListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTSlideMasterIdListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTTLTimeConditionListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFileRecoveryPr;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRow;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRst;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSelection;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSheet;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSheetView;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSingleXmlCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTSortCondition;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableColumn;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTablePart;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableStyleElement;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSheetsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSingleXmlCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSortStateImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTSstImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableColumnsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTablePartsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStyleImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTTableStylesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTWorkbookImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTAttr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTRPr;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTStyle;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTabStop;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblGridCol;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtEndPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSettingsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSmartTagPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTStylesImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTabsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTTblGridBaseImpl;

public final class ArraySetter3 implements BiConsumer {
  /**
   * Branch selector fixed at construction. Values 0 to 27 each pick one bean setter, and 28 picks
   * the String array branch. Every other value, including negatives, falls to the EnumMap branch.
   */
  public final byte kind;
  /**
   * Object that gets written to. Its runtime class must match the kind, for example a
   * CTSheetDataImpl for kind 2, or the cast in accept throws ClassCastException.
   */
  public final Serializable target;

  // Sets the indexed element of the array selected by kind
  @Override
  public final void accept(Object obj, Object obj2) {
    // For kinds 0 to 27, obj is unboxed as the position, so a null obj throws
    // NullPointerException, and obj2 is the new element. Each setXxxArray(int, value) call
    // replaces the element already at that position in the bean's list.
    switch (this.kind) {
      // Example: kind 0 with accept(1, rPr) sets the second RPr element of the CTSdtEndPrImpl
      // target.
      case 0:
        ((CTSdtEndPrImpl) this.target).setRPrArray(((Integer) obj).intValue(), (CTRPr) obj2);
        return;
      case 1:
        ((CTSettingsImpl) this.target).setAttachedSchemaArray(((Integer) obj).intValue(), (CTString) obj2);
        return;
      case 2:
        ((CTSheetDataImpl) this.target).setRowArray(((Integer) obj).intValue(), (CTRow) obj2);
        return;
      case 3:
        ((CTSheetViewImpl) this.target).setSelectionArray(((Integer) obj).intValue(), (CTSelection) obj2);
        return;
      case 4:
        ((CTSheetViewsImpl) this.target).setSheetViewArray(((Integer) obj).intValue(), (CTSheetView) obj2);
        return;
      case 5:
        ((CTSheetsImpl) this.target).setSheetArray(((Integer) obj).intValue(), (CTSheet) obj2);
        return;
      case 6:
        ((CTSingleXmlCellsImpl) this.target).setSingleXmlCellArray(((Integer) obj).intValue(), (CTSingleXmlCell) obj2);
        return;
      case 7:
        ((CTSlideIdListImpl) this.target).setSldIdArray(((Integer) obj).intValue(), (CTSlideIdListEntry) obj2);
        return;
      case 8:
        ((CTSlideMasterIdListImpl) this.target).setSldMasterIdArray(((Integer) obj).intValue(), (CTSlideMasterIdListEntry) obj2);
        return;
      case 9:
        ((CTSmartTagPrImpl) this.target).setAttrArray(((Integer) obj).intValue(), (CTAttr) obj2);
        return;
      case 10:
        ((CTSortStateImpl) this.target).setSortConditionArray(((Integer) obj).intValue(), (CTSortCondition) obj2);
        return;
      case 11:
        ((CTSstImpl) this.target).setSiArray(((Integer) obj).intValue(), (CTRst) obj2);
        return;
      case 12:
        ((CTStrDataImpl) this.target).setPtArray(((Integer) obj).intValue(), (CTStrVal) obj2);
        return;
      case 13:
        ((CTStylesImpl) this.target).setStyleArray(((Integer) obj).intValue(), (CTStyle) obj2);
        return;
      case 14:
        ((CTTLTimeConditionListImpl) this.target).setCondArray(((Integer) obj).intValue(), (CTTLTimeCondition) obj2);
        return;
      case 15:
        ((CTTableColumnsImpl) this.target).setTableColumnArray(((Integer) obj).intValue(), (CTTableColumn) obj2);
        return;
      // Kinds 16 and 24 both call setGridColArray, but on different bean classes with different
      // element types, so the kind has to match the target exactly.
      case 16:
        ((CTTableGridImpl) this.target).setGridColArray(((Integer) obj).intValue(), (CTTableCol) obj2);
        return;
      case 17:
        ((CTTableImpl) this.target).setTrArray(((Integer) obj).intValue(), (CTTableRow) obj2);
        return;
      case 18:
        ((CTTablePartsImpl) this.target).setTablePartArray(((Integer) obj).intValue(), (CTTablePart) obj2);
        return;
      case 19:
        ((CTTableRowImpl) this.target).setTcArray(((Integer) obj).intValue(), (CTTableCell) obj2);
        return;
      case 20:
        ((CTTableStyleImpl) this.target).setTableStyleElementArray(((Integer) obj).intValue(), (CTTableStyleElement) obj2);
        return;
      case 21:
        ((CTTableStyleListImpl) this.target).setTblStyleArray(((Integer) obj).intValue(), (CTTableStyle) obj2);
        return;
      // The spreadsheet CTTableStyle is written out in full because the short name is already the
      // imported drawing CTTableStyle used by kind 21.
      case 22:
        ((CTTableStylesImpl) this.target).setTableStyleArray(((Integer) obj).intValue(), (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTTableStyle) obj2);
        return;
      // As with 16 and 24, kinds 23 and 26 share the name setTabArray but take different tab stop
      // types.
      case 23:
        ((CTTabsImpl) this.target).setTabArray(((Integer) obj).intValue(), (CTTabStop) obj2);
        return;
      case 24:
        ((CTTblGridBaseImpl) this.target).setGridColArray(((Integer) obj).intValue(), (CTTblGridCol) obj2);
        return;
      case 25:
        ((CTTextBodyImpl) this.target).setPArray(((Integer) obj).intValue(), (CTTextParagraph) obj2);
        return;
      case 26:
        ((CTTextTabStopListImpl) this.target).setTabArray(((Integer) obj).intValue(), (CTTextTabStop) obj2);
        return;
      case 27:
        ((CTWorkbookImpl) this.target).setFileRecoveryPrArray(((Integer) obj).intValue(), (CTFileRecoveryPr) obj2);
        return;
      // The argument order is swapped here: obj is the String value and obj2 is the Integer index,
      // so accept("a", 3) stores "a" in slot 3. An index outside the array throws
      // ArrayIndexOutOfBoundsException.
      case 28:
        ((String[]) this.target)[(Integer) obj2] = (String) obj;
        return;
      // Looks obj up in CellUtil's static namePropertyMap, which is read with forced access, then
      // puts obj2 under the key that lookup returns. If obj is not a known name, the lookup yields
      // null, and EnumMap.put rejects the null key with NullPointerException.
      default:
        // CellUtil keeps its property names in a package-private map
        try {
          ((EnumMap) this.target).put(((Map) FieldUtils.readStaticField(CellUtil.class, "namePropertyMap", true)).get(obj), obj2);
        } catch (IllegalAccessException e) {
          // accept cannot declare checked exceptions, so a failed reflective read is rethrown
          // unchecked with the original exception as its cause.
          throw new IllegalStateException(e);
        }
        return;
    }
  }

  /**
   * Stores target and kind as given. Nothing ties the kind to the target's class, so a mismatch
   * only shows up as a cast failure when accept runs.
   */
  public ArraySetter3(Serializable serializable, byte b) {
    this.kind = b;
    this.target = serializable;
  }
}
