/*
 * BiConsumer that replaces one element of a Word run-properties array at a given index. The byte
 * kind fixed at construction picks which array is written: fonts, language, spacing, special
 * vanish, border, double strike or position.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTBorder;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTFonts;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTLanguage;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTOnOff;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSignedHpsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.CTSignedTwipsMeasure;
import org.openxmlformats.schemas.wordprocessingml.x2006.main.impl.CTRPrImpl;

public final class RunPropertySetter implements BiConsumer {
    public final byte kind;
    public final CTRPrImpl runProps;

    public RunPropertySetter(CTRPrImpl runProps, byte kind) {
        this.kind = kind;
        this.runProps = runProps;
    }

    @Override
    public final void accept(Object index, Object value) {
        // Kinds 0 to 5 pick the arrays in order, and 6 or any other value sets the position array.
        // The index is unboxed from an Integer, and value is cast to that array's element type, so
        // a mismatched value throws ClassCastException.
        switch (this.kind) {
            case 0:
                this.runProps.setRFontsArray((int) index, (CTFonts) value);
                return;
            case 1:
                this.runProps.setLangArray((int) index, (CTLanguage) value);
                return;
            case 2:
                this.runProps.setSpacingArray((int) index, (CTSignedTwipsMeasure) value);
                return;
            case 3:
                this.runProps.setSpecVanishArray((int) index, (CTOnOff) value);
                return;
            case 4:
                this.runProps.setBdrArray((int) index, (CTBorder) value);
                return;
            case 5:
                this.runProps.setDstrikeArray((int) index, (CTOnOff) value);
                return;
            default:
                this.runProps.setPositionArray((int) index, (CTSignedHpsMeasure) value);
                return;
        }
    }
}
