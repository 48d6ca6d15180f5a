/*
 * Wraps one camera frame number; create is a plain factory, and toString prints e.g.
 * FrameNumber(42) for 42.
 */
package unnamed;

/**
 * The number the camera gave one frame.
 */
public final class FrameNumber {
    public final long value;

    public FrameNumber(long value) {
        this.value = value;
    }

    public static FrameNumber create(long value) {
        return new FrameNumber(value);
    }

    @Override
    public String toString() {
        return "FrameNumber(" + this.value + ")";
    }
}
