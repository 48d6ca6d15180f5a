/*
 * Base for progress-indicator drawers. It owns the spec, two reusable paths, a PathMeasure over
 * the first path and a matrix, all for subclasses to use while drawing. Subclasses draw the track,
 * the indicator and its segments, and implement reset. The stop marker and the animated index have
 * default behaviour that subclasses may override.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public abstract class IndicatorDrawer {

    public final IndicatorSpec spec;

    public final Path measurePath;

    public final Path drawPath;

    public final PathMeasure pathMeasure;

    public final Matrix matrix;

    public int getTotalThickness() {
        // Adds field a to twice field l of the linear spec; for example, a=4 and l=2 give 8. Any
        // spec that is not a LinearProgressIndicatorSpec fails the cast.
        return ((LinearProgressIndicatorSpec)spec).a + ((LinearProgressIndicatorSpec)spec).l *
                2;
    }

    public abstract void drawIndicatorSegment(Canvas canvas,
                                                       Paint paint,
                                                       float from,
                                                       float to,
                                                       int paddingSize,
                                                       int totalSize,
                                                       int color);

    /**
     * Draws nothing unless a subclass overrides it.
     */
    public void drawStopIndicator(int size, int color,
                                          Canvas canvas,
                                          Paint paint) {
    }

    
    public IndicatorDrawer(IndicatorSpec spec) {
        this.measurePath = new Path();
        this.drawPath = new Path();
        // The measure is created over measurePath while that path is still empty.
        this.pathMeasure = new PathMeasure(this.measurePath, false);
        this.spec = spec;
        this.matrix = new Matrix();
    }

    public abstract void drawTrack(Canvas canvas, Rect rect,
                            float f, boolean rtl, boolean hideContentBehind);

    public abstract void reset();

    public abstract void drawIndicator(Canvas canvas,
                                Paint paint,
                                IndicatorDrawParams cut,
                                int color);

    public int getCurrentAnimatedIndex() {
        // Default for drawers that do not override it.
        return -1;
    }

    public static float computeAngle(float[] fArr) {
        // Angle in degrees of the vector whose x and y sit in the first two slots; (1,1) gives 45
        // and (0,1) gives 90. The array needs at least two entries.
        return (float) Math.toDegrees(Math.atan2(fArr[1], fArr[0]));
    }
}
