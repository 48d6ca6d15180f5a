/*
 * One class stands in for four POI callbacks: constructors for document parts with and without a
 * package part, and fetchers for paragraph and character text properties. The mode byte picks both
 * the role and the concrete action, with separate ranges per role: 0, 2 and 4 for construction
 * from a part, 1, 3 and 5 for no-argument construction, 9 to 20 for paragraph fetches and 22 to 28
 * for character fetches. Each switch sends any mode outside its own list to its default branch.
 */
package unnamed;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.ooxml.POIXMLRelation;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.xslf.model.CharacterPropertyFetcher;
import org.apache.poi.xslf.model.ParagraphPropertyFetcher;
import org.apache.poi.xslf.usermodel.XSLFChart;
import org.apache.poi.xslf.usermodel.XSLFCommentAuthors;
import org.apache.poi.xslf.usermodel.XSLFDiagramDrawing;
import org.apache.poi.xslf.usermodel.XSLFTextParagraph;
import org.apache.poi.xslf.usermodel.XSLFTextRun;
import org.apache.poi.xslf.usermodel.XSLFTheme;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.xmlbeans.XmlException;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraphProperties;

public final class PoiPartDispatcher implements POIXMLRelation.PackagePartConstructor, POIXMLRelation.NoArgConstructor,
        ParagraphPropertyFetcher.ParaPropFetcher, CharacterPropertyFetcher.CharPropFetcher {

    public final byte mode;

    @Override
    public POIXMLDocumentPart init(final PackagePart part) throws IOException, XmlException {
        switch (mode) {
            case 0: return new XSLFCommentAuthors(part);
            case 2: return new org.apache.poi.xslf.usermodel.XSLFTheme(part);
            case 4: return new XSSFWorkbook(part);
            default: return new XSLFChart(part);
        }
    }

    @Override public void fetch(final CTTextCharacterProperties toks, final Consumer fun) {
        switch (mode) {
            case 22: XSLFTextRun.i(toks, fun); break;
            case 23: XSLFTextRun.j(toks, fun); break;
            case 24: XSLFTextRun.k(toks, fun); break;
            case 25: XSLFTextRun.d(toks, fun); break;
            case 26: XSLFTextRun.h(toks, fun); break;
            case 27: XSLFTextRun.e(toks, fun); break;
            case 28: XSLFTextRun.g(toks, fun); break;
            default: XSLFTextRun.c(toks, fun); break;
        }
    }

    /**
     * Without a part, mode 1 builds an empty theme, 3 an empty workbook and 5 a chart. Every other
     * mode, 0 included, builds a diagram drawing.
     */
    @Override public POIXMLDocumentPart init() {
        switch (mode) {
            case 1: return new XSLFTheme();
            case 3: return new XSSFWorkbook();
            case 5: return new XSLFChart();
            default: return new XSLFDiagramDrawing();
        }
    }

    public PoiPartDispatcher(byte mode) {
        this.mode = mode;
    }

    /**
     * Finishes an error message the caller has started in sb by appending the index and then
     * arg0's string form, and throws it as an IndexOutOfBoundsException. It never returns
     * normally, and sb keeps the appended text.
     */
    public static void throwIndexError(StringBuilder sb, int i, Object arg0) {
        sb.append(i);
        sb.append(arg0);
        String message = sb.toString();
        throw new IndexOutOfBoundsException(message);
    }

    @Override public void fetch(final CTTextParagraphProperties toks, final Consumer fun) {
        switch (mode) {
            case 9: XSLFTextParagraph.o(toks, fun); break;
            case 10: XSLFTextParagraph.x(toks, fun); break;
            case 11: XSLFTextParagraph.f(toks, fun); break;
            case 12: XSLFTextParagraph.t(toks, fun); break;
            case 13: XSLFTextParagraph.D(toks, fun); break;
            case 14: XSLFTextParagraph.j(toks, fun); break;
            case 15: XSLFTextParagraph.z(toks, fun); break;
            case 16: XSLFTextParagraph.h(toks, fun); break;
            case 17: XSLFTextParagraph.g(toks, fun); break;
            case 18: XSLFTextParagraph.l(toks, fun); break;
            case 19: XSLFTextParagraph.c(toks, fun); break;
            case 20: XSLFTextParagraph.d(toks, fun); break;
            default: XSLFTextParagraph.k(toks, fun); break;
        }
    }
}
