/*
 * Replaces one element of a repeated child list inside an XmlBeans complex-content object, for use
 * wherever a generic BiConsumer of (index, value) is expected. accept unboxes the index, then the
 * kind byte chosen at construction picks which concrete generated class the target is cast to and
 * which set...Array(int, element) method receives the value. Both fields are final, so one
 * instance always writes into the same target through the same branch. Kind, target class and
 * value type must agree; if they do not, the casts throw ClassCastException before anything is
 * written.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.xmlbeans.impl.values.XmlComplexContentImpl;

/**
 * 通用数组替换器：统一处理 set*Array(index, value) 这类回调。
 */
public final class ArraySetter implements BiConsumer {
    /**
     * Chooses the switch branch. Values 0 to 28 each name one container type, and every other
     * byte, including negatives and 29 and above, falls into the legend-entry branch.
     */
    public final byte kind;
    /**
     * Object whose child list is written. Its runtime class must be the implementation class that
     * the branch for kind casts to.
     */
    public final XmlComplexContentImpl target;

    /**
     * Stores both arguments without checking them, so a mismatched kind and target only fails
     * later, inside accept.
     */
    public ArraySetter(XmlComplexContentImpl target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The index must be an Integer: a null index fails on unboxing with NullPointerException, and
     * any other boxed type fails with ClassCastException.
     */
    @Override
    public void accept(Object index, Object value) {
        // Example: an Integer of 3 gives position 3, which is passed unchanged to the chosen
        // setter.
        int position = (Integer) index;
        // Example: kind 7 casts target to the endnotes container, while kind 29 or -1 takes the
        // default legend branch.
        switch (kind) {
            // Branches 0 to 28 each pair one container with its own element type, so the value's
            // class must match the element type named in that branch.
            case 0 -> ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataFieldsImpl) target)
                    .setDataFieldArray(position, (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDataField) value);
            case 1 -> ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDataValidationsImpl) target)
                    .setDataValidationArray(position, (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDataValidation) value);
            case 2 -> ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDefinedNamesImpl) target)
                    .setDefinedNameArray(position, (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDefinedName) value);
            case 3 -> ((org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTDoughnutChartImpl) target)
                    .setSerArray(position, (org.openxmlformats.schemas.drawingml.x2006.chart.CTPieSer) value);
            case 4 -> ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTDxfsImpl) target)
                    .setDxfArray(position, (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTDxf) value);
            case 5 -> ((org.openxmlformats.schemas.drawingml.x2006.main.impl.CTEffectStyleListImpl) target)
                    .setEffectStyleArray(position, (org.openxmlformats.schemas.drawingml.x2006.main.CTEffectStyleItem) value);
            case 6 -> ((org.openxmlformats.schemas.presentationml.x2006.main.impl.CTEmbeddedFontListImpl) target)
                    .setEmbeddedFontArray(position, (org.openxmlformats.schemas.presentationml.x2006.main.CTEmbeddedFontListEntry) value);
            // Kinds 7 and 18 take the same CTFtnEdn element type but write into different
            // containers, endnotes here and footnotes at 18.
            case 7 -> ((org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTEndnotesImpl) target)
                    .setEndnoteArray(position, (org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnEdn) value);
            // Kinds 8 and 9 both call setExtArray, but on classes from the presentationml and
            // spreadsheetml packages, so an extension list from one schema cannot be used with the
            // other kind.
            case 8 -> ((org.openxmlformats.schemas.presentationml.x2006.main.impl.CTExtensionListImpl) target)
                    .setExtArray(position, (org.openxmlformats.schemas.presentationml.x2006.main.CTExtension) value);
            case 9 -> ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExtensionListImpl) target)
                    .setExtArray(position, (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExtension) value);
            // Differs from kind 2: external defined names take CTExternalDefinedName elements, not
            // CTDefinedName.
            case 10 -> ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalDefinedNamesImpl) target)
                    .setDefinedNameArray(position, (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalDefinedName) value);
            case 11 -> ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalReferencesImpl) target)
                    .setExternalReferenceArray(position, (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalReference) value);
            case 12 -> ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalRowImpl) target)
                    .setCellArray(position, (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalCell) value);
            case 13 -> ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataImpl) target)
                    .setRowArray(position, (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalRow) value);
            case 14 -> ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetDataSetImpl) target)
                    .setSheetDataArray(position, (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalSheetData) value);
            case 15 -> ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTExternalSheetNamesImpl) target)
                    .setSheetNameArray(position, (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTExternalSheetName) value);
            case 16 -> ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFillsImpl) target)
                    .setFillArray(position, (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFill) value);
            case 17 -> ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontsImpl) target)
                    .setFontArray(position, (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFont) value);
            case 18 -> ((org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTFootnotesImpl) target)
                    .setFootnoteArray(position, (org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFtnEdn) value);
            // Kinds 19 and 22 target VML containers rather than the OOXML schema packages used by
            // the other branches.
            case 19 -> ((com.microsoft.schemas.vml.impl.CTFormulasImpl) target)
                    .setFArray(position, (com.microsoft.schemas.vml.CTF) value);
            case 20 -> ((org.openxmlformats.schemas.drawingml.x2006.main.impl.CTGeomGuideListImpl) target)
                    .setGdArray(position, (org.openxmlformats.schemas.drawingml.x2006.main.CTGeomGuide) value);
            case 21 -> ((org.openxmlformats.schemas.drawingml.x2006.main.impl.CTGradientStopListImpl) target)
                    .setGsArray(position, (org.openxmlformats.schemas.drawingml.x2006.main.CTGradientStop) value);
            case 22 -> ((com.microsoft.schemas.vml.impl.CTHandlesImpl) target)
                    .setHArray(position, (com.microsoft.schemas.vml.CTH) value);
            case 23 -> ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTHyperlinksImpl) target)
                    .setHyperlinkArray(position, (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTHyperlink) value);
            case 24 -> ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIconSetImpl) target)
                    .setCfvoArray(position, (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTCfvo) value);
            case 25 -> ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIgnoredErrorsImpl) target)
                    .setIgnoredErrorArray(position, (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTIgnoredError) value);
            case 26 -> ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTIndexedColorsImpl) target)
                    .setRgbColorArray(position, (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTRgbColor) value);
            case 27 -> ((org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTItemsImpl) target)
                    .setItemArray(position, (org.openxmlformats.schemas.spreadsheetml.x2006.main.CTItem) value);
            case 28 -> ((org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTLatentStylesImpl) target)
                    .setLsdExceptionArray(position, (org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLsdException) value);
            // Catch-all branch: any kind outside 0 to 28 is treated as a chart legend, so a wrong
            // kind shows up as a ClassCastException here.
            default -> ((org.openxmlformats.schemas.drawingml.x2006.chart.impl.CTLegendImpl) target)
                    .setLegendEntryArray(position, (org.openxmlformats.schemas.drawingml.x2006.chart.CTLegendEntry) value);
        }
    }
}
