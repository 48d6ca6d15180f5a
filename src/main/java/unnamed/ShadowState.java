package unnamed;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

/**
 * What a shape's shadow is drawn with: the corner paint, the three shadow colours faded from the
 * shadow colour, a scratch path and a paint that clears. CORNER_COLORS and CORNER_POSITIONS are the
 * shared gradient arrays a corner fills in before drawing.
 */
public final class ShadowState {
    public static final int[] CORNER_COLORS = new int[4];
    public static final float[] CORNER_POSITIONS = {0.0f, 0.0f, 0.5f, 1.0f};

    public final Paint cornerPaint = new Paint(Paint.DITHER_FLAG);
    public final Paint transparentPaint = new Paint();
    public final Path scratchPath = new Path();
    public int startColor;
    public int middleColor;
    public int endColor;

    public ShadowState(int shadowColor) {
        cornerPaint.setStyle(Paint.Style.FILL);
        transparentPaint.setColor(Color.TRANSPARENT);
        startColor = ColorUtils.setAlphaComponent(shadowColor, 68);
        middleColor = ColorUtils.setAlphaComponent(shadowColor, 20);
        endColor = ColorUtils.setAlphaComponent(shadowColor, 0);
    }
}
