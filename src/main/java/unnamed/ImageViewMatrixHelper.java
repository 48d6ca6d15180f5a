/*
 * Applies a Matrix to an ImageView through the platform's ImageView.animateTransform.
 */
package unnamed;

import android.graphics.Matrix;
import android.widget.ImageView;

public abstract class ImageViewMatrixHelper {

    public static void applyMatrix(final ImageView view, final Matrix matrix) {
        view.animateTransform(matrix);
    }
}
