package unnamed;

/** Logged facts about an input image: its format and its original size. */
public final class ImageMetrics {
    public final Object imageFormat;
    public final Integer originalImageSize;

    public ImageMetrics(Object imageFormat, Integer originalImageSize) {
        this.imageFormat = imageFormat;
        this.originalImageSize = originalImageSize;
    }
}
