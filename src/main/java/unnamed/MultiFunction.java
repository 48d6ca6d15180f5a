/*
 * Packs thirty small mappings over Apache POI and OOXML objects into one Function, picked by the
 * selector fixed at construction. Selector 0 parses an STTextPoint length and 1 reads a hyperlink
 * mouse-over. Selectors 2 and 7 to 18 pass paragraph data to XSLFDiagram and XSLFTextParagraph
 * helpers, 3 to 6 pass a CTHeaderFooter to XSLFPlaceholderDetails helpers, and 19 passes a Long to
 * XWPFDocument.j. The rest query or extend table cell margins or table borders.
 */
package unnamed;

import java.util.function.Function;

import org.apache.poi.ooxml.util.POIXMLUnits;
import org.apache.poi.xslf.usermodel.XSLFDiagram;
import org.apache.poi.xslf.usermodel.XSLFPlaceholderDetails;
import org.apache.poi.xslf.usermodel.XSLFTextParagraph;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraph;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraphProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextPoint;
import org.openxmlformats.schemas.presentationml.x2006.main.CTHeaderFooter;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblBorders;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTblCellMar;

public final class MultiFunction implements Function  {
  /**
   * Callers must pass an input of the type their selector casts to; a mismatch fails with
   * ClassCastException when apply runs.
   */
  public final byte selector;

  public MultiFunction(byte selector) {
    this.selector = selector;
  }

  @Override
  public final Object apply(Object input) {
    switch (this.selector) {
      case 0:
        input = POIXMLUnits.parseLength((STTextPoint)input);
        break;
      case 1:
        input = ((CTTextCharacterProperties)input).getHlinkMouseOver();
        break;
      case 2:
        input = XSLFDiagram.b((CTTextParagraph)input);
        break;
      case 3:
        input = XSLFPlaceholderDetails.a((CTHeaderFooter)input);
        break;
      case 4:
        input = XSLFPlaceholderDetails.c((CTHeaderFooter)input);
        break;
      case 5:
        input = XSLFPlaceholderDetails.d((CTHeaderFooter)input);
        break;
      case 6:
        input = XSLFPlaceholderDetails.b((CTHeaderFooter)input);
        break;
      case 7:
        input = XSLFTextParagraph.G((CTTextParagraphProperties)input);
        break;
      case 8:
        input = XSLFTextParagraph.u((CTTextParagraphProperties)input);
        break;
      case 9:
        input = XSLFTextParagraph.s((CTTextParagraphProperties)input);
        break;
      case 10:
        input = XSLFTextParagraph.E((CTTextParagraphProperties)input);
        break;
      case 11:
        input = XSLFTextParagraph.q((CTTextParagraphProperties)input);
        break;
      case 12:
        input = XSLFTextParagraph.y((CTTextParagraphProperties)input);
        break;
      case 13:
        input = XSLFTextParagraph.m((CTTextParagraphProperties)input);
        break;
      case 14:
        input = XSLFTextParagraph.b((CTTextParagraphProperties)input);
        break;
      case 15:
        input = XSLFTextParagraph.n((CTTextParagraphProperties)input);
        break;
      case 16:
        input = XSLFTextParagraph.w((CTTextParagraphProperties)input);
        break;
      case 17:
        input = XSLFTextParagraph.F((CTTextParagraphProperties)input);
        break;
      case 18:
        input = XSLFTextParagraph.H((CTTextParagraphProperties)input);
        break;
      case 19:
        // Case 19 is the only one that takes a boxed number rather than an XML object.
        input = XWPFDocument.j((Long)input);
        break;
      case 20:
        input = ((CTTblCellMar)input).getBottom();
        break;
      case 21:
        // The isSet cases return a boxed Boolean rather than an element, so callers must treat the
        // result according to the selector.
        input = ((CTTblCellMar)input).isSetLeft();
        break;
      case 22:
        input = ((CTTblCellMar)input).getLeft();
        break;
      case 23:
        // Unlike the other cases, case 23 changes the input by adding a new left margin element,
        // and it returns that new element.
        input = ((CTTblCellMar)input).addNewLeft();
        break;
      case 24:
        input = ((CTTblCellMar)input).isSetBottom();
        break;
      case 25:
        input = ((CTTblBorders)input).isSetInsideH();
        break;
      case 26:
        input = ((CTTblBorders)input).isSetBottom();
        break;
      case 27:
        input = ((CTTblCellMar)input).isSetTop();
        break;
      case 28:
        input = ((CTTblBorders)input).isSetInsideV();
        break;
      // Any selector outside 0 to 28, negatives included, reads isSetLeft on table borders.
      default:
        input = ((CTTblBorders)input).isSetLeft();
    }

    return input;
  }
}
