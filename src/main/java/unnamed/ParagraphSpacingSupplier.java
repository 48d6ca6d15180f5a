/*
 * Supplies a spacing element of a DrawingML paragraph-properties object, picked by a selector byte
 * fixed at construction, so one class stands in for six different accessor calls.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.CTTextParagraphProperties;

public final class ParagraphSpacingSupplier implements Supplier {
    public final byte selector;
    public final CTTextParagraphProperties paragraphProperties;

    public ParagraphSpacingSupplier(CTTextParagraphProperties paragraphProperties, byte selector) {
        this.selector = selector;
        this.paragraphProperties = paragraphProperties;
    }

    @Override
    public final Object get() {
        byte selector = this.selector;
        CTTextParagraphProperties paragraphProperties = this.paragraphProperties;
        // Codes 0, 1 and 4 call an addNew method, creating a new child element on every get; 2, 3
        // and any other value call a getter for an existing SpcBef, SpcAft or LnSpc element.
        switch (selector) {
            case 0:
                return paragraphProperties.addNewSpcBef();
            case 1:
                return paragraphProperties.addNewLnSpc();
            case 2:
                return paragraphProperties.getSpcBef();
            case 3:
                return paragraphProperties.getSpcAft();
            case 4:
                return paragraphProperties.addNewSpcAft();
            default:
                return paragraphProperties.getLnSpc();
        }
    }
}
