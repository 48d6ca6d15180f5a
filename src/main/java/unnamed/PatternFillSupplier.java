/*
 * Supplies one property of an HSSF conditional-format pattern. Type 0 gives the fill pattern and
 * any other type gives the fill foreground colour, read fresh on each get.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.cf.PatternFormatting;

public final class PatternFillSupplier implements Supplier {
    // fields
    public final byte type;

    public final PatternFormatting formatting;

    // constructors
    public PatternFillSupplier(PatternFormatting formatting, byte type) {
        this.type = type;
        this.formatting = formatting;
    }

    // overridden methods
    @Override
    public final Object get() {
        return type != 0 ? formatting.getFillForegroundColor() : formatting.getFillPattern();
    }
}
