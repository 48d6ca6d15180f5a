/*
 * BiConsumer that writes one element into an indexed array of an XMLBeans chart, drawing, math,
 * spreadsheet or word-processing bean, chosen by kind. accept unboxes the Integer index, casts the
 * stored target to the bean implementation for that kind, and calls its generated set…Array(int,
 * element) method. That setter replaces the element already at that position; it does not append,
 * so the index must lie within the current array. A target of the wrong class throws
 * ClassCastException, and a null index fails on unboxing.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTDPt;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTNumVal;
import org.openxmlformats.schemas.drawingml.x2006.chart.CTPieSer;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLineSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTNumDataImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPie3DChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTPieSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTRadarSerImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.CTAdjPoint2D;
import org.openxmlformats.schemas.drawingml.x2006.main.CTLineProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTOfficeArtExtension;
import org.openxmlformats.schemas.drawingml.x2006.main.CTPath2D;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTLineStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTOfficeArtExtensionListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DCubicBezierToImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTPath2DListImpl;
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.CTProperty;
import org.openxmlformats.schemas.officeDocument.x2006.customProperties.impl.CTPropertiesImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTMC;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTMR;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMath;
import org.openxmlformats.schemas.officeDocument.x2006.math.CTOMathArg;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMCSImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTMRImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTOMathParaImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBreak;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTIndex;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTMergeCell;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTNumFmt;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTOleObject;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPageField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPivotAreaReference;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPivotCache;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTPivotField;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTProtectedRange;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTMergeCellsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTNumFmtsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTOleObjectsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageBreakImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPageFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotAreaReferenceImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotAreaReferencesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotCachesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTPivotFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTProtectedRangesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTRowImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTNumLvl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSdtListItem;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTNumImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtComboBoxImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTSdtDropDownListImpl;

public final class IndexedArraySetter implements BiConsumer {
   // selects which XML bean type and array setter is used
   public final byte kind;
   /**
    * Bean whose repeated child is replaced. Its runtime class must match what the kind casts to,
    * otherwise accept throws ClassCastException.
    */
   public final XmlComplexContentImpl target;

   public IndexedArraySetter(XmlComplexContentImpl target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final void accept(Object index, Object value) {
      switch(this.kind) {
         // Kind 0 sets a data point on a line-chart series. Kinds 18 and 25 use the same CTDPt
         // element, on pie and radar series.
         case 0:
            ((CTLineSerImpl)target).setDPtArray((Integer)index, (CTDPt)value);
            break;
         // Kind 1 replaces a line-properties entry in a theme line-style list.
         case 1:
            ((CTLineStyleListImpl)target).setLnArray((Integer)index, (CTLineProperties)value);
            break;
         // Kinds 2 to 4 edit math matrices: a column-properties entry, a row of a matrix, and an
         // argument within a matrix row.
         case 2:
            ((CTMCSImpl)target).setMcArray((Integer)index, (CTMC)value);
            break;
         // Kind 3 replaces a whole row of a matrix.
         case 3:
            ((CTMImpl)target).setMrArray((Integer)index, (CTMR)value);
            break;
         // Kind 4 replaces one cell argument inside a matrix row.
         case 4:
            ((CTMRImpl)target).setEArray((Integer)index, (CTOMathArg)value);
            break;
         // Kind 5 replaces a merged-cell range in a sheet's merge list.
         case 5:
            ((CTMergeCellsImpl)target).setMergeCellArray((Integer)index, (CTMergeCell)value);
            break;
         // Kind 6 sets a numeric value point in chart number data. Kind 14 also calls setPtArray,
         // but on a cubic Bezier with CTAdjPoint2D elements, so the two are not interchangeable.
         case 6:
            ((CTNumDataImpl)target).setPtArray((Integer)index, (CTNumVal)value);
            break;
         // Kind 7 replaces a number-format entry in a stylesheet's formats list.
         case 7:
            ((CTNumFmtsImpl)target).setNumFmtArray((Integer)index, (CTNumFmt)value);
            break;
         // Kind 8 replaces a level override inside a numbering instance.
         case 8:
            ((CTNumImpl)target).setLvlOverrideArray((Integer)index, (CTNumLvl)value);
            break;
         // Kind 9 replaces one math block inside a math paragraph.
         case 9:
            ((CTOMathParaImpl)target).setOMathArray((Integer)index, (CTOMath)value);
            break;
         // Kind 10 replaces an extension entry in a DrawingML extension list.
         case 10:
            ((CTOfficeArtExtensionListImpl)target).setExtArray((Integer)index, (CTOfficeArtExtension)value);
            break;
         // Kind 11 replaces an embedded OLE object entry of a sheet.
         case 11:
            ((CTOleObjectsImpl)target).setOleObjectArray((Integer)index, (CTOleObject)value);
            break;
         // Kind 12 replaces a single break inside a row or column page-break list.
         case 12:
            ((CTPageBreakImpl)target).setBrkArray((Integer)index, (CTBreak)value);
            break;
         // Kind 13 replaces a page field of a pivot table.
         case 13:
            ((CTPageFieldsImpl)target).setPageFieldArray((Integer)index, (CTPageField)value);
            break;
         // Kind 14 replaces a control point of a cubic Bezier path segment.
         case 14:
            ((CTPath2DCubicBezierToImpl)target).setPtArray((Integer)index, (CTAdjPoint2D)value);
            break;
         // Kind 15 replaces a path in a custom-geometry path list.
         case 15:
            ((CTPath2DListImpl)target).setPathArray((Integer)index, (CTPath2D)value);
            break;
         // Kinds 16 and 17 both take a CTPieSer, for a 3D and a flat pie chart respectively.
         case 16:
            ((CTPie3DChartImpl)target).setSerArray((Integer)index, (CTPieSer)value);
            break;
         case 17:
            ((CTPieChartImpl)target).setSerArray((Integer)index, (CTPieSer)value);
            break;
         // Kind 18 sets a data point on a pie series.
         case 18:
            ((CTPieSerImpl)target).setDPtArray((Integer)index, (CTDPt)value);
            break;
         // Kind 19 replaces an index entry of a pivot-area reference.
         case 19:
            ((CTPivotAreaReferenceImpl)target).setXArray((Integer)index, (CTIndex)value);
            break;
         // Kind 20 replaces a reference in a pivot area's reference list.
         case 20:
            ((CTPivotAreaReferencesImpl)target).setReferenceArray((Integer)index, (CTPivotAreaReference)value);
            break;
         // Kind 21 replaces a pivot-cache entry in a workbook's cache list.
         case 21:
            ((CTPivotCachesImpl)target).setPivotCacheArray((Integer)index, (CTPivotCache)value);
            break;
         // Kind 22 replaces a field definition of a pivot table.
         case 22:
            ((CTPivotFieldsImpl)target).setPivotFieldArray((Integer)index, (CTPivotField)value);
            break;
         // Kind 23 replaces one custom document property.
         case 23:
            ((CTPropertiesImpl)target).setPropertyArray((Integer)index, (CTProperty)value);
            break;
         // Kind 24 replaces a protected range of a sheet.
         case 24:
            ((CTProtectedRangesImpl)target).setProtectedRangeArray((Integer)index, (CTProtectedRange)value);
            break;
         // Kind 25 sets a data point on a radar series.
         case 25:
            ((CTRadarSerImpl)target).setDPtArray((Integer)index, (CTDPt)value);
            break;
         // Kind 26 replaces a row field of a pivot table.
         case 26:
            ((CTRowFieldsImpl)target).setFieldArray((Integer)index, (CTField)value);
            break;
         // Kind 27 replaces a cell within a sheet row.
         case 27:
            ((CTRowImpl)target).setCArray((Integer)index, (CTCell)value);
            break;
         // Kind 28, and every unmatched kind below, set a CTSdtListItem, on a combo box and a
         // dropdown list respectively.
         case 28:
            ((CTSdtComboBoxImpl)target).setListItemArray((Integer)index, (CTSdtListItem)value);
            break;
         default:
            ((CTSdtDropDownListImpl)target).setListItemArray((Integer)index, (CTSdtListItem)value);
      }

   }
}
