/*
 * BiConsumer bound to one CTRPrOriginalImpl that takes an Integer index and a property element,
 * then sets the element at that index in one run-property list. The kind byte fixed at
 * construction chooses the list. Kinds map one-to-one onto setter calls, so callers depend on
 * these numbers, and renumbering a case changes what every existing instance writes. Most kinds
 * carry CTOnOff toggles; the rest take measures, strings, borders or other typed elements.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFitText;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHighlight;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLanguage;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSignedHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSignedTwipsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTString;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTTextScale;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTUnderline;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTVerticalAlignRun;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrOriginalImpl;

public final class RunPropertySetter2 implements BiConsumer {
    public final byte kind;
    public final CTRPrOriginalImpl target;

    public RunPropertySetter2(CTRPrOriginalImpl impl, byte b) {
        this.kind = b;
        this.target = impl;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // Both arguments are cast before the setter runs: a non-Integer index or an element of the
        // wrong class throws ClassCastException, and a null index throws NullPointerException on
        // unboxing.
        switch (this.kind) {
            // Example: index 0 with a CTHpsMeasure of value 24 sets the first sz entry, which
            // OOXML reads in half-points as 12pt.
            case 0:
                this.target.setSzArray(((Integer) obj).intValue(), (CTHpsMeasure) obj2);
                return;
            case 1:
                // position takes a signed half-point measure, so negative values are valid here,
                // unlike sz.
                this.target.setPositionArray(((Integer) obj).intValue(), (CTSignedHpsMeasure) obj2);
                return;
            case 2:
                this.target.setRStyleArray(((Integer) obj).intValue(), (CTString) obj2);
                return;
            case 3:
                // w takes a CTTextScale percentage rather than an on/off value.
                this.target.setWArray(((Integer) obj).intValue(), (CTTextScale) obj2);
                return;
            case 4:
                this.target.setDstrikeArray(((Integer) obj).intValue(), (CTOnOff) obj2);
                return;
            case 5:
                // bdr and fitText take CTBorder and CTFitText, typed elements rather than toggles.
                this.target.setBdrArray(((Integer) obj).intValue(), (CTBorder) obj2);
                return;
            case 6:
                this.target.setFitTextArray(((Integer) obj).intValue(), (CTFitText) obj2);
                return;
            case 7:
                this.target.setSpecVanishArray(((Integer) obj).intValue(), (CTOnOff) obj2);
                return;
            case 8:
                this.target.setLangArray(((Integer) obj).intValue(), (CTLanguage) obj2);
                return;
            case 9:
                this.target.setBArray(((Integer) obj).intValue(), (CTOnOff) obj2);
                return;
            case 10:
                this.target.setNoProofArray(((Integer) obj).intValue(), (CTOnOff) obj2);
                return;
            case 11:
                this.target.setWebHiddenArray(((Integer) obj).intValue(), (CTOnOff) obj2);
                return;
            case 12:
                // kern and szCs, at kinds 12 and 19, take the same CTHpsMeasure as sz at kind 0.
                this.target.setKernArray(((Integer) obj).intValue(), (CTHpsMeasure) obj2);
                return;
            case 13:
                this.target.setUArray(((Integer) obj).intValue(), (CTUnderline) obj2);
                return;
            case 14:
                this.target.setSmallCapsArray(((Integer) obj).intValue(), (CTOnOff) obj2);
                return;
            case 15:
                this.target.setEmbossArray(((Integer) obj).intValue(), (CTOnOff) obj2);
                return;
            case 16:
                // highlight takes a CTHighlight colour element and u at kind 13 a CTUnderline,
                // both distinct from the toggle type.
                this.target.setHighlightArray(((Integer) obj).intValue(), (CTHighlight) obj2);
                return;
            case 17:
                this.target.setCapsArray(((Integer) obj).intValue(), (CTOnOff) obj2);
                return;
            case 18:
                this.target.setImprintArray(((Integer) obj).intValue(), (CTOnOff) obj2);
                return;
            case 19:
                this.target.setSzCsArray(((Integer) obj).intValue(), (CTHpsMeasure) obj2);
                return;
            case 20:
                this.target.setCsArray(((Integer) obj).intValue(), (CTOnOff) obj2);
                return;
            case 21:
                this.target.setShadowArray(((Integer) obj).intValue(), (CTOnOff) obj2);
                return;
            case 22:
                this.target.setVanishArray(((Integer) obj).intValue(), (CTOnOff) obj2);
                return;
            case 23:
                // Kind 23 takes CTVerticalAlignRun; kinds 24 to 26 return to CTOnOff.
                this.target.setVertAlignArray(((Integer) obj).intValue(), (CTVerticalAlignRun) obj2);
                return;
            case 24:
                this.target.setOMathArray(((Integer) obj).intValue(), (CTOnOff) obj2);
                return;
            case 25:
                this.target.setICsArray(((Integer) obj).intValue(), (CTOnOff) obj2);
                return;
            case 26:
                this.target.setIArray(((Integer) obj).intValue(), (CTOnOff) obj2);
                return;
            case 27:
                // spacing is a signed twips measure, so it cannot reuse the half-point
                // CTHpsMeasure of kinds 0, 12 and 19.
                this.target.setSpacingArray(((Integer) obj).intValue(), (CTSignedTwipsMeasure) obj2);
                return;
            case 28:
                this.target.setOutlineArray(((Integer) obj).intValue(), (CTOnOff) obj2);
                return;
            // Any kind not listed, including negatives and 29 or more, sets bCs.
            default:
                this.target.setBCsArray(((Integer) obj).intValue(), (CTOnOff) obj2);
                return;
        }
    }
}
