/*
 * Supplies one property of a wrapped ExtendedColor, chosen by mode and read from the color again
 * on every get.
 */
package unnamed;

import java.util.function.Supplier;

import org.apache.poi.hssf.record.common.ExtendedColor;

public final class ColorSupplier implements Supplier {

    public final byte mode;

    public final ExtendedColor color;

    public ColorSupplier(final ExtendedColor color, final byte mode) {
        this.mode = mode;
        this.color = color;
    }

    @Override
    public final Object get() {
        // Modes 0 to 3 select type, tint, color index and RGBA. Any other mode, such as 4 or -1,
        // falls through to the theme index.
        switch (this.mode) {
            case 0: {
                return this.color.getType();
            }
            case 1: {
                return this.color.getTint();
            }
            case 2: {
                return this.color.getColorIndex();
            }
            case 3: {
                return this.color.getRGBA();
            }
        }
        return this.color.getThemeIndex();
    }

}
