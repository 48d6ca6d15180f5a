/*
 * Builds Apache POI document parts by numeric kind, serving as the constructor hook a
 * POIXMLRelation calls for its part type and as a character-property fetcher for slide text runs.
 * init() creates an empty part for a new document, and init(PackagePart) builds a part from an
 * existing package part. Each method has its own kind numbers, and any kind not listed in a switch
 * yields an XSSFDrawing. A given factory is therefore only meaningful through the method whose
 * switch lists its kind.
 */
package unnamed;

import java.io.IOException;
import java.util.function.Consumer;

import org.apache.poi.ooxml.POIXMLDocumentPart;
import org.apache.poi.ooxml.POIXMLRelation;
import org.apache.poi.openxml4j.opc.PackagePart;
import org.apache.poi.xslf.model.CharacterPropertyFetcher;
import org.apache.poi.xslf.usermodel.XSLFTextRun;
import org.apache.poi.xssf.model.CalculationChain;
import org.apache.poi.xssf.model.CommentsTable;
import org.apache.poi.xssf.model.ExternalLinksTable;
import org.apache.poi.xssf.model.SharedStringsTable;
import org.apache.poi.xssf.model.StylesTable;
import org.apache.poi.xssf.model.ThemesTable;
import org.apache.poi.xssf.usermodel.XSSFChart;
import org.apache.poi.xssf.usermodel.XSSFChartSheet;
import org.apache.poi.xssf.usermodel.XSSFDrawing;
import org.apache.poi.xssf.usermodel.XSSFPictureData;
import org.apache.poi.xssf.usermodel.XSSFPivotCacheDefinition;
import org.apache.poi.xssf.usermodel.XSSFPivotCacheRecords;
import org.apache.poi.xssf.usermodel.XSSFPivotTable;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFVBAPart;
import org.apache.poi.xssf.usermodel.XSSFVMLDrawing;
import org.apache.xmlbeans.XmlException;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;

public final class PartFactory implements CharacterPropertyFetcher.CharPropFetcher, POIXMLRelation.NoArgConstructor, POIXMLRelation.PackagePartConstructor
{
    // Selects which document part type is created
    public final byte kind;

    public PartFactory(byte kind)
    {
        this.kind = kind;
    }

    @Override
    public void fetch(CTTextCharacterProperties props, Consumer consumer)
    {
        // Arguments pass straight through; kind plays no part in this method.
        XSLFTextRun.a(props, consumer);
    }

    @Override
    public POIXMLDocumentPart init()
    {
        // Example: kind 6 gives an empty SharedStringsTable, while kind 13 (a PackagePart kind)
        // falls to default and gives an XSSFDrawing here.
        switch (kind) {
            case 1: return new XSSFSheet();
            case 2: return new XSSFPictureData();
            case 6: return new SharedStringsTable();
            case 7: return new CommentsTable();
            case 9: return new XSSFVBAPart();
            case 11: return new ThemesTable();
            case 15: return new CalculationChain();
            case 17: return new ExternalLinksTable();
            case 19: return new XSSFPivotTable();
            case 21: return new XSSFPivotCacheDefinition();
            case 23: return new XSSFChart();
            case 24: return new XSSFPivotCacheRecords();
            case 25: return new StylesTable();
            default: return new XSSFDrawing();
        }
    }

    @Override
    public POIXMLDocumentPart init(PackagePart part)
            throws IOException, XmlException
    {
        // Example: kind 27 gives StylesTable(part), while kind 25 (a no-arg kind) falls to default
        // and gives XSSFDrawing(part). IOException and XmlException from the part constructors
        // propagate to the caller.
        switch (kind) {
            case 3: return new XSSFSheet(part);
            case 4: return new XSSFPictureData(part);
            // XSSFChartSheet and XSSFVMLDrawing exist only on this path, and XSSFChart only on the
            // no-arg path.
            case 5: return new XSSFChartSheet(part);
            case 8: return new CommentsTable(part);
            case 10: return new XSSFVBAPart(part);
            case 12: return new XSSFVMLDrawing(part);
            case 13: return new SharedStringsTable(part);
            case 14: return new ThemesTable(part);
            case 16: return new CalculationChain(part);
            case 18: return new ExternalLinksTable(part);
            case 20: return new XSSFPivotTable(part);
            case 22: return new XSSFPivotCacheDefinition(part);
            case 26: return new XSSFPivotCacheRecords(part);
            case 27: return new StylesTable(part);
            default: return new XSSFDrawing(part);
        }
    }
}
