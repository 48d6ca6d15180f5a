package unnamed;

import android.graphics.Bitmap;

/**
 * One camera frame handed to an analyzer. Closing it lets the camera send the next one.
 */
public final class FrameProxy implements AutoCloseable {
    public final Bitmap bitmap;
    public final int width;
    public final int height;
    public final UseCaseGroup owner;
    public boolean closed;
    /** The clockwise turn, in degrees, that makes the frame upright. */
    public int rotationDegrees;

    public FrameProxy(Bitmap bitmap, UseCaseGroup owner) {
        this.bitmap = bitmap;
        this.width = bitmap.getWidth();
        this.height = bitmap.getHeight();
        this.owner = owner;
    }

    @Override
    public void close() {
        synchronized (this) {
            if (closed) return;
            closed = true;
        }
        owner.onFrameClosed();
    }
}
