/*
 * Maps DrawingML text character properties to their XDDF forms, one step per kind. Getter kinds
 * read a field off a CTTextCharacterProperties, such as size, caps, underline, fonts, fill,
 * outline or language. Converter kinds turn such a raw value into a wrapper, enum or Locale. The
 * input must match the cast for the chosen kind or apply fails with ClassCastException. Any kind
 * outside 0 to 28 wraps a CTLineProperties in XDDFLineProperties.
 */
package unnamed;

import java.util.Locale;
import java.util.function.Function;

import org.apache.poi.xddf.usermodel.XDDFLineProperties;
import org.apache.poi.xddf.usermodel.XDDFSolidFillProperties;
import org.apache.poi.xddf.usermodel.text.CapsType;
import org.apache.poi.xddf.usermodel.text.UnderlineType;
import org.apache.poi.xddf.usermodel.text.XDDFTextRun;
import org.openxmlformats.schemas.drawingml.x2006.main.CTLineProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTSolidColorFillProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextCharacterProperties;
import org.openxmlformats.schemas.drawingml.x2006.main.CTTextFont;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextCapsType;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextStrikeType;
import org.openxmlformats.schemas.drawingml.x2006.main.STTextUnderlineType;

public final class TextRunPropertyMapper implements Function
{
    public final byte kind;

    public TextRunPropertyMapper(final byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(final Object o) {
        switch (this.kind) {
            default: {
                return new XDDFLineProperties((CTLineProperties)o);
            }
            case 0: {
                // Kinds 0 and 2 pass an Integer, such as the size that kind 1 reads, to static
                // helpers on XDDFTextRun and return their result.
                return XDDFTextRun.e((Integer)o);
            }
            case 1: {
                return ((CTTextCharacterProperties)o).getSz();
            }
            case 2: {
                return XDDFTextRun.d((Integer)o);
            }
            case 3: {
                // Kinds 3, 6, 13 and 26 return boolean attributes boxed as Boolean.
                return ((CTTextCharacterProperties)o).getErr();
            }
            case 4: {
                return ((CTTextCharacterProperties)o).getCap();
            }
            case 5: {
                // Kinds 5 and 24 both take the caps enum that kind 4 reads; kind 24 maps it with
                // CapsType.valueOf.
                return XDDFTextRun.a((STTextCapsType.Enum)o);
            }
            case 6: {
                return ((CTTextCharacterProperties)o).getI();
            }
            case 7: {
                return ((CTTextCharacterProperties)o).getAltLang();
            }
            case 8: {
                // Kinds 7 and 25 read language tag strings, and this kind parses one; for example,
                // "en-US" gives the English, United States locale.
                return Locale.forLanguageTag((String)o);
            }
            case 9: {
                return ((CTTextCharacterProperties)o).getSolidFill();
            }
            case 10: {
                return new XDDFSolidFillProperties((CTSolidColorFillProperties)o);
            }
            case 11: {
                return XDDFTextRun.j((STTextStrikeType.Enum)o);
            }
            case 12: {
                // Kinds 12, 15, 17 and 19 take a CTTextFont, such as the symbol, complex-script,
                // East Asian or Latin font read by kinds 14, 16, 18 and 20.
                return XDDFTextRun.i((CTTextFont)o);
            }
            case 13: {
                return ((CTTextCharacterProperties)o).getDirty();
            }
            case 14: {
                return ((CTTextCharacterProperties)o).getSym();
            }
            case 15: {
                return XDDFTextRun.h((CTTextFont)o);
            }
            case 16: {
                return ((CTTextCharacterProperties)o).getCs();
            }
            case 17: {
                return XDDFTextRun.f((CTTextFont)o);
            }
            case 18: {
                return ((CTTextCharacterProperties)o).getEa();
            }
            case 19: {
                return XDDFTextRun.g((CTTextFont)o);
            }
            case 20: {
                return ((CTTextCharacterProperties)o).getLatin();
            }
            case 21: {
                return ((CTTextCharacterProperties)o).getU();
            }
            case 22: {
                // Kinds 22 and 23 take the underline enum read by kind 21.
                return UnderlineType.valueOf((STTextUnderlineType.Enum)o);
            }
            case 23: {
                return XDDFTextRun.c((STTextUnderlineType.Enum)o);
            }
            case 24: {
                return CapsType.valueOf((STTextCapsType.Enum)o);
            }
            case 25: {
                return ((CTTextCharacterProperties)o).getLang();
            }
            case 26: {
                return ((CTTextCharacterProperties)o).getB();
            }
            case 27: {
                // xgetSpc returns the XMLBeans typed value object rather than a plain Java value.
                return ((CTTextCharacterProperties)o).xgetSpc();
            }
            case 28: {
                // The outline properties read here are the type that the default branch wraps in
                // XDDFLineProperties.
                return ((CTTextCharacterProperties)o).getLn();
            }
        }
    }
}
