/*
 * Exposes one of thirty indexed setters on a run-properties element as a BiConsumer, with the type
 * byte chosen at construction picking the setter. The first argument is an Integer position and
 * the second is the element to store there. Each call replaces the element at that position in the
 * matching repeated property list.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTColor;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTEm;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFitText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHighlight;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTShd;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTextScale;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTUnderline;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTVerticalAlignRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class RPrArraySetter implements BiConsumer {
    public final byte type;
    public final CTRPrImpl rPr;

    public RPrArraySetter(CTRPrImpl impl, byte type) {
        this.type = type;
        this.rPr = impl;
    }

    @Override
    public final void accept(Object value, Object arg1) {
        byte type = this.type;
        CTRPrImpl impl = this.rPr;
        // The position must be an Integer; null or any other type fails here for every case.
        int index = (Integer) value;
        switch (type) {
            // Cases 0, 1 and 17 all take size-like measures, the kerning and the two font-size
            // lists.
            case 0:
                impl.setKernArray(index, (CTHpsMeasure) arg1);
                return;
            case 1:
                impl.setSzCsArray(index, (CTHpsMeasure) arg1);
                return;
            // Most cases take on/off toggles: italic, caps, outline, shadow, rtl, emboss, strike,
            // bold, small caps, web hidden, snap to grid, math, no-proof, imprint and vanish.
            case 2:
                impl.setICsArray(index, (CTOnOff) arg1);
                return;
            case 3:
                impl.setCapsArray(index, (CTOnOff) arg1);
                return;
            case 4:
                impl.setOutlineArray(index, (CTOnOff) arg1);
                return;
            case 5:
                impl.setShadowArray(index, (CTOnOff) arg1);
                return;
            case 6:
                // Highlight, vertical alignment and shading each take their own element type.
                impl.setHighlightArray(index, (CTHighlight) arg1);
                return;
            case 7:
                impl.setVertAlignArray(index, (CTVerticalAlignRun) arg1);
                return;
            case 8:
                impl.setShdArray(index, (CTShd) arg1);
                return;
            case 9:
                impl.setRtlArray(index, (CTOnOff) arg1);
                return;
            case 10:
                impl.setEmbossArray(index, (CTOnOff) arg1);
                return;
            case 11:
                impl.setStrikeArray(index, (CTOnOff) arg1);
                return;
            case 12:
                // The run-style list takes a string element.
                impl.setRStyleArray(index, (CTString) arg1);
                return;
            case 13:
                impl.setBCsArray(index, (CTOnOff) arg1);
                return;
            case 14:
                // Underline, color and fit-text each have a dedicated element type.
                impl.setUArray(index, (CTUnderline) arg1);
                return;
            case 15:
                impl.setBArray(index, (CTOnOff) arg1);
                return;
            case 16:
                impl.setSmallCapsArray(index, (CTOnOff) arg1);
                return;
            case 17:
                impl.setSzArray(index, (CTHpsMeasure) arg1);
                return;
            case 18:
                impl.setColorArray(index, (CTColor) arg1);
                return;
            case 19:
                impl.setCsArray(index, (CTOnOff) arg1);
                return;
            case 20:
                impl.setFitTextArray(index, (CTFitText) arg1);
                return;
            case 21:
                impl.setWebHiddenArray(index, (CTOnOff) arg1);
                return;
            case 22:
                impl.setSnapToGridArray(index, (CTOnOff) arg1);
                return;
            case 23:
                // The w list takes a text-scale element, and case 25 takes an emphasis-mark
                // element.
                impl.setWArray(index, (CTTextScale) arg1);
                return;
            case 24:
                impl.setOMathArray(index, (CTOnOff) arg1);
                return;
            case 25:
                impl.setEmArray(index, (CTEm) arg1);
                return;
            case 26:
                impl.setNoProofArray(index, (CTOnOff) arg1);
                return;
            case 27:
                impl.setImprintArray(index, (CTOnOff) arg1);
                return;
            case 28:
                impl.setIArray(index, (CTOnOff) arg1);
                return;
            case 29:
            // Case 29 and every type not listed above set the vanish list.
            default:
                impl.setVanishArray(index, (CTOnOff) arg1);
                return;
        }
    }
}
