/*
 * Supplier that reports how many child elements of one kind a DrawingML scheme-color XML object
 * currently holds. The kind is picked by the mode byte fixed at construction. Each get call
 * queries colorValue again rather than caching, so the count reflects the object's state at call
 * time.
 */
package unnamed;

import java.util.function.Supplier;

import org.openxmlformats.schemas.drawingml.x2006.main.impl.CTSchemeColorImpl;

public final class ColorCountSupplier implements Supplier {
    /**
     * Values 0 to 26 each select one sizeOf…Array method. Any other byte, including negative
     * values, falls through to the gray count.
     */
    public final byte mode;
    public final CTSchemeColorImpl colorValue;

    public ColorCountSupplier(CTSchemeColorImpl cTSchemeColor, byte i) {
        this.mode = i;
        this.colorValue = cTSchemeColor;
    }

    @Override
    public final Object get() {
        // For example, mode 2 returns the sat-element count, mode 26 the greenMod count, and mode
        // 27 or -1 the gray count. The result is always a boxed Integer.
        switch (this.mode) {
            case 0:
                return Integer.valueOf(this.colorValue.sizeOfHueOffArray());
            case 1:
                return Integer.valueOf(this.colorValue.sizeOfAlphaModArray());
            case 2:
                return Integer.valueOf(this.colorValue.sizeOfSatArray());
            case 3:
                return Integer.valueOf(this.colorValue.sizeOfAlphaOffArray());
            case 4:
                return Integer.valueOf(this.colorValue.sizeOfGammaArray());
            case 5:
                return Integer.valueOf(this.colorValue.sizeOfRedModArray());
            case 6:
                return Integer.valueOf(this.colorValue.sizeOfBlueModArray());
            case 7:
                return Integer.valueOf(this.colorValue.sizeOfShadeArray());
            case 8:
                return Integer.valueOf(this.colorValue.sizeOfRedOffArray());
            case 9:
                return Integer.valueOf(this.colorValue.sizeOfInvGammaArray());
            case 10:
                return Integer.valueOf(this.colorValue.sizeOfBlueArray());
            case 11:
                return Integer.valueOf(this.colorValue.sizeOfAlphaArray());
            case 12:
                return Integer.valueOf(this.colorValue.sizeOfBlueOffArray());
            case 13:
                return Integer.valueOf(this.colorValue.sizeOfSatModArray());
            case 14:
                return Integer.valueOf(this.colorValue.sizeOfLumModArray());
            case 15:
                return Integer.valueOf(this.colorValue.sizeOfRedArray());
            case 16:
                return Integer.valueOf(this.colorValue.sizeOfLumArray());
            case 17:
                return Integer.valueOf(this.colorValue.sizeOfInvArray());
            case 18:
                return Integer.valueOf(this.colorValue.sizeOfSatOffArray());
            case 19:
                return Integer.valueOf(this.colorValue.sizeOfHueModArray());
            case 20:
                return Integer.valueOf(this.colorValue.sizeOfGreenOffArray());
            case 21:
                return Integer.valueOf(this.colorValue.sizeOfLumOffArray());
            case 22:
                return Integer.valueOf(this.colorValue.sizeOfTintArray());
            case 23:
                return Integer.valueOf(this.colorValue.sizeOfHueArray());
            case 24:
                return Integer.valueOf(this.colorValue.sizeOfCompArray());
            case 25:
                return Integer.valueOf(this.colorValue.sizeOfGreenArray());
            case 26:
                return Integer.valueOf(this.colorValue.sizeOfGreenModArray());
            default:
                return Integer.valueOf(this.colorValue.sizeOfGrayArray());
        }
    }
}
