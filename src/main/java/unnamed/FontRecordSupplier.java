/*
 * Exposes one font property per instance as a Supplier: the mode set at construction picks which
 * FontRecord getter runs on each get(), so the value reflects the record at call time, boxed as
 * Object.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.FontRecord;

/**
 * 按 mode 返回 FontRecord 的各项字体属性。
 */
public final class FontRecordSupplier implements Supplier {
    public final FontRecord target;
    public final byte mode;

    public FontRecordSupplier(FontRecord target, byte mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public Object get() {
        switch (mode) {
            case 0:
            {
                return target.getFontHeight();
            }
            case 1:
            {
                return target.getAttributes();
            }
            case 2:
            {
                return target.getColorPaletteIndex();
            }
            case 3:
            {
                return target.getBoldWeight();
            }
            case 4:
            {
                return target.getSuperSubScript();
            }
            case 5:
            {
                return target.getUnderline();
            }
            case 6:
            {
                return target.getFamily();
            }
            case 7:
            {
                return target.getCharset();
            }
            // Mode 8 and every value outside 0 to 7, negatives included, return the font name.
            default:
            {
                return target.getFontName();
            }
        }    }
}
