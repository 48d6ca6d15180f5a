package unnamed;

import android.util.Rational;
import android.util.Size;

/**
 * The aspect ratios camera output sizes are sorted by, and whether a size has one.
 */
public abstract class AspectRatios {

    public static final Rational ASPECT_16_9 = new Rational(16, 9);
    public static final Rational STANDARD = new Rational(4, 3);
    public static final Rational WIDE = ASPECT_16_9;
    private static final int ALIGN16 = 16;
    private static final int VGA_AREA = 640 * 480;

    /**
     * Whether the size has the ratio, exactly, or, from VGA up, once one side is rounded to a
     * multiple of 16 as camera sizes often are.
     */
    public static boolean matches(Rational ratio, Size size) {
        if (ratio == null) {
            return false;
        }
        if (ratio.equals(new Rational(size.getWidth(), size.getHeight()))) {
            return true;
        }
        if ((long) size.getWidth() * size.getHeight() < VGA_AREA) {
            return false;
        }
        int width = size.getWidth();
        int height = size.getHeight();
        Rational inverse = new Rational(ratio.getDenominator(), ratio.getNumerator());
        if (width % ALIGN16 == 0 && height % ALIGN16 == 0) {
            return intersectsMod16(Math.max(0, height - ALIGN16), width, ratio)
                    || intersectsMod16(Math.max(0, width - ALIGN16), height, inverse);
        } else if (width % ALIGN16 == 0) {
            return intersectsMod16(height, width, ratio);
        } else if (height % ALIGN16 == 0) {
            return intersectsMod16(width, height, inverse);
        }
        return false;
    }

    private static boolean intersectsMod16(int height, int mod16Width, Rational ratio) {
        if (mod16Width % ALIGN16 != 0) {
            return false;
        }
        double width = height * ratio.getNumerator() / (double) ratio.getDenominator();
        return width > Math.max(0, mod16Width - ALIGN16) && width < mod16Width + ALIGN16;
    }

}
