/*
 * Adapts a two-argument callback onto one font element: the first argument is an integer index,
 * the second the property stored at that index, and a kind code fixed at construction picks which
 * repeated child list of the font is written.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTBooleanProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTColor;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFontFamily;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFontName;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFontScheme;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTFontSize;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTIntProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTUnderlineProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.CTVerticalAlignFontProperty;
import org.openxmlformats.schemas.spreadsheetml.x2006.main.impl.CTFontImpl;

public final class FontArraySetter implements BiConsumer {

    /**
     * Values 0 to 13 each name one list; 14 and any other value, including negatives, fall to the
     * shadow list.
     */
    public final byte kind;
    public final CTFontImpl font;

    public FontArraySetter(CTFontImpl font, byte kind) {
        this.kind = kind;
        this.font = font;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        byte kind = this.kind;
        CTFontImpl cTFontImpl = this.font;
        // The index is unboxed before the kind is checked, so a null or non-Integer first argument
        // fails for every kind.
        int intValue = ((Integer) obj).intValue();
        // Kinds 0, 3, 5, 9, 12, 13 and the default all take a boolean property, so for that type
        // only the kind decides which list is written; a second argument of the wrong property
        // type fails its cast.
        switch (kind) {
            case 0:
                cTFontImpl.setIArray(intValue, (CTBooleanProperty) obj2);
                return;
            case 1:
                cTFontImpl.setSzArray(intValue, (CTFontSize) obj2);
                return;
            case 2:
                cTFontImpl.setUArray(intValue, (CTUnderlineProperty) obj2);
                return;
            case 3:
                cTFontImpl.setCondenseArray(intValue, (CTBooleanProperty) obj2);
                return;
            case 4:
                cTFontImpl.setNameArray(intValue, (CTFontName) obj2);
                return;
            case 5:
                cTFontImpl.setBArray(intValue, (CTBooleanProperty) obj2);
                return;
            case 6:
                cTFontImpl.setColorArray(intValue, (CTColor) obj2);
                return;
            case 7:
                cTFontImpl.setSchemeArray(intValue, (CTFontScheme) obj2);
                return;
            case 8:
                cTFontImpl.setFamilyArray(intValue, (CTFontFamily) obj2);
                return;
            case 9:
                cTFontImpl.setStrikeArray(intValue, (CTBooleanProperty) obj2);
                return;
            case 10:
                cTFontImpl.setVertAlignArray(intValue, (CTVerticalAlignFontProperty) obj2);
                return;
            case 11:
                cTFontImpl.setCharsetArray(intValue, (CTIntProperty) obj2);
                return;
            case 12:
                cTFontImpl.setOutlineArray(intValue, (CTBooleanProperty) obj2);
                return;
            case 13:
                cTFontImpl.setExtendArray(intValue, (CTBooleanProperty) obj2);
                return;
            default:
                cTFontImpl.setShadowArray(intValue, (CTBooleanProperty) obj2);
                return;
        }
    }
}
