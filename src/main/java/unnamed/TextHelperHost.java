package unnamed;

/** A drawable whose text a TextPaintHelper paints; it redraws when a text font arrives. */
public interface TextHelperHost {
    void invalidateSelf();
}
