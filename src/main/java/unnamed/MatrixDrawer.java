/*
 * Base for drawers that paint onto a Canvas using a transform, shadow state and shadow size.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

public abstract class MatrixDrawer {
    public static final Matrix SCRATCH_MATRIX = new Matrix();
    public final Matrix matrix = new Matrix();

    public abstract void draw(Matrix transform, ShadowState shadowState, int shadowSize, Canvas canvas);
}
