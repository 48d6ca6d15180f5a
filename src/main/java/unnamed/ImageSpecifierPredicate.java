/*
 * Predicate that accepts only image type specifiers whose buffered image type is 8-bit grayscale;
 * other objects make test throw ClassCastException.
 */
package unnamed;

import java.awt.image.BufferedImage;
import java.util.function.Predicate;

import javax.imageio.ImageTypeSpecifier;


public final class ImageSpecifierPredicate implements Predicate {
    @Override
    public final boolean test(Object object) {
        return ((ImageTypeSpecifier)object).getBufferedImageType() == BufferedImage.TYPE_BYTE_GRAY;
    }
}
