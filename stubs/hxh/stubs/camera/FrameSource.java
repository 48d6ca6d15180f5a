package hxh.stubs.camera;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/** Stand-in for the camera sensor: the frame it sees is the image file named by the system property hxh.camera.frame. */
public final class FrameSource {
    public static final String PROPERTY = "hxh.camera.frame";

    private FrameSource() {
    }

    /** Returns the current frame, or null when no image file is set or it cannot be read. */
    public static Bitmap capture() {
        String path = System.getProperty(PROPERTY);
        return path == null || path.isEmpty() ? null : BitmapFactory.decodeFile(path);
    }
}
