/*
 * Adapts a Consumer call to removal by index on one of many XMLBeans element implementations. The
 * byte fixed at construction picks both the cast applied to target and the remove method called,
 * so the two constructor arguments must agree. A mismatched pair fails with ClassCastException
 * when accept runs, not when the object is built. The identifier must be a boxed Integer, and a
 * null one fails on unboxing.
 */
package unnamed;

import java.util.function.Consumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTCustSplitImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDLblsImpl;
import org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDoughnutChartImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTDashStopListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectStyleListImpl;
import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTFontCollectionImpl;
import org.openxmlformats.schemas.officeDocument.x2006.math.impl.CTDImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTCustomerDataListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTEmbeddedFontListImpl;
import org.openxmlformats.schemas.presentationml.x2006.main.impl.CTExtensionListImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomPropertiesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomSheetViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTCustomWorkbookViewsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataBarImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataFieldsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataValidationsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDxfsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalDefinedNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalReferencesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalRowImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataSetImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetNamesImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFillsImpl;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontsImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTCustomXmlPrImpl;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTEndnotesImpl;

/**
 * Removes the child at the given index from the wrapped XML element; elementType selects the element kind.
 */
public final class ElementRemover implements Consumer {
    /**
     * Values 0 to 28 each map to one element type; every other value, including negative bytes,
     * falls through to the CTFontsImpl case.
     */
    public final byte elementType;
    /**
     * Held only as the common XMLBeans base type; each case narrows it to its concrete class.
     */
    public final XmlComplexContentImpl target;

    public ElementRemover(final XmlComplexContentImpl target, final byte elementType) {
        this.elementType = elementType;
        this.target = target;
    }

    @Override
    public final void accept(final Object identifier) {
        // Several cases call methods of the same name on different classes, so the number, not the
        // method name, decides which schema element is changed.
        switch (elementType) {
            case 0 -> ((CTCustSplitImpl) target).removeSecondPiePt((Integer) identifier);
            case 1 -> ((CTCustomPropertiesImpl) target).removeCustomPr((Integer) identifier);
            case 2 -> ((CTCustomSheetViewsImpl) target).removeCustomSheetView((Integer) identifier);
            case 3 -> ((CTCustomWorkbookViewsImpl) target).removeCustomWorkbookView((Integer) identifier);
            case 4 -> ((CTCustomXmlPrImpl) target).removeAttr((Integer) identifier);
            case 5 -> ((CTCustomerDataListImpl) target).removeCustData((Integer) identifier);
            case 6 -> ((CTDImpl) target).removeE((Integer) identifier);
            case 7 -> ((CTDLblsImpl) target).removeDLbl((Integer) identifier);
            case 8 -> ((CTDashStopListImpl) target).removeDs((Integer) identifier);
            case 9 -> ((CTDataBarImpl) target).removeCfvo((Integer) identifier);
            case 10 -> ((CTDataFieldsImpl) target).removeDataField((Integer) identifier);
            case 11 -> ((CTDataValidationsImpl) target).removeDataValidation((Integer) identifier);
            case 12 -> ((CTDefinedNamesImpl) target).removeDefinedName((Integer) identifier);
            case 13 -> ((CTDoughnutChartImpl) target).removeSer((Integer) identifier);
            case 14 -> ((CTDxfsImpl) target).removeDxf((Integer) identifier);
            case 15 -> ((CTEffectStyleListImpl) target).removeEffectStyle((Integer) identifier);
            case 16 -> ((CTEmbeddedFontListImpl) target).removeEmbeddedFont((Integer) identifier);
            case 17 -> ((CTEndnotesImpl) target).removeEndnote((Integer) identifier);
            // Cases 18, 19 and 20 all call removeExt, but on the extension-list classes of three
            // packages: presentationml, spreadsheetml and the drawingml chart package, in that
            // order.
            case 18 -> ((CTExtensionListImpl) target).removeExt((Integer) identifier);
            case 19 -> ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl) target)
                    .removeExt((Integer) identifier);
            case 20 -> ((org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTExtensionListImpl) target)
                    .removeExt((Integer) identifier);
            // Calls removeDefinedName like case 12, but on CTExternalDefinedNamesImpl rather than
            // CTDefinedNamesImpl.
            case 21 -> ((CTExternalDefinedNamesImpl) target).removeDefinedName((Integer) identifier);
            case 22 -> ((CTExternalReferencesImpl) target).removeExternalReference((Integer) identifier);
            // Cases 22 to 26 act on the nested external classes: references, rows of cells, sheet
            // data, sheet data sets and sheet names, each removed by position.
            case 23 -> ((CTExternalRowImpl) target).removeCell((Integer) identifier);
            case 24 -> ((CTExternalSheetDataImpl) target).removeRow((Integer) identifier);
            case 25 -> ((CTExternalSheetDataSetImpl) target).removeSheetData((Integer) identifier);
            case 26 -> ((CTExternalSheetNamesImpl) target).removeSheetName((Integer) identifier);
            case 27 -> ((CTFillsImpl) target).removeFill((Integer) identifier);
            // Case 28 and the default both call removeFont, on the drawingml font collection and
            // on the spreadsheetml font list respectively.
            case 28 -> ((CTFontCollectionImpl) target).removeFont((Integer) identifier);
            default -> ((CTFontsImpl) target).removeFont((Integer) identifier);
        }
    }
}
