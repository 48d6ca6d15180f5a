package unnamed;

import java.util.function.Predicate;

import javax.imageio.ImageTypeSpecifier;

import org.apache.poi.sl.draw.BitmapImageRenderer;

public final class ImageSpecifierPredicate implements Predicate {
    @Override
    public final boolean test(Object object) {
        return BitmapImageRenderer.a((ImageTypeSpecifier)object);
    }
}
