package unnamed;

/**
 * Point for focus and metering, in coordinates normalised to [0, 1] across the preview, with the
 * size of the metered area as a fraction of the preview.
 */
public final class MeteringPoint {
    public final float x;
    public final float y;
    public final float size;

    public MeteringPoint(float x, float y, float size) {
        this.x = x;
        this.y = y;
        this.size = size;
    }

    @Override
    public String toString() {
        return "MeteringPoint(x=" + x + ", y=" + y + ", size=" + size + ")";
    }
}
