package unnamed;

import android.graphics.RectF;

/** An arc of a shape's outline: the oval it lies on, and where it starts and how far it sweeps, in degrees. */
public final class ArcGeometry {
    public static final RectF TEMP_RECT = new RectF();
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    public float startAngle;
    public float sweepAngle;

    public ArcGeometry(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
