/*
 * Converts a descendant view's own bounds into an ancestor group's coordinates by building a
 * transform up the parent chain and mapping the rectangle through it. transformRect reuses one
 * Matrix and one RectF per thread, so nested use on the same thread would overwrite them.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

public abstract class DescendantRects {
    public static final ThreadLocal matrixCache = new ThreadLocal();
    public static final ThreadLocal rectCache = new ThreadLocal();

    public static void getDescendantRect(ViewGroup parent, View descendant, Rect out) {
        out.set(0, 0, descendant.getWidth(), descendant.getHeight());
        transformRect(parent, descendant, out);
    }

    /**
     * Accumulates into out, which must start as identity. It recurses first until the descendant's
     * parent is the given parent or is not a View, so outer levels are applied first. Each level
     * then pre-applies the ancestor's negated scroll, the child's left and top offset, and the
     * child's own matrix if it is not identity.
     */
    public static void getDescendantMatrix(ViewParent parent, View descendant, Matrix out) {
        ViewParent viewParent = descendant.getParent();
        if ((viewParent instanceof View) && (viewParent != parent)) {
            View vp = (View) viewParent;
            getDescendantMatrix(parent, vp, out);
            out.preTranslate((-(vp.getScrollX())), (-(vp.getScrollY())));
        }
        out.preTranslate(((float) (descendant.getLeft())), ((float) (descendant.getTop())));
        Matrix dmatrix = descendant.getMatrix();
        if (!dmatrix.isIdentity()) {
            out.preConcat(dmatrix);
        }
    }

    public static void transformRect(ViewGroup parent, View descendant, Rect rect) {
        Matrix matrix = ((Matrix) (DescendantRects.matrixCache.get()));
        if (matrix == null) {
            matrix = new Matrix();
            DescendantRects.matrixCache.set(matrix);
        } else {
            // Reset is needed because getDescendantMatrix concatenates onto whatever the matrix
            // already holds.
            matrix.reset();
        }
        DescendantRects.getDescendantMatrix(parent, descendant, matrix);
        RectF boundingRect = ((RectF) (DescendantRects.rectCache.get()));
        if (boundingRect == null) {
            boundingRect = new RectF();
            DescendantRects.rectCache.set(boundingRect);
        }
        boundingRect.set(rect);
        matrix.mapRect(boundingRect);
        // Rounds by adding 0.5 and truncating: a mapped left of 2.4 gives 2, while 2.6 gives 3.
        rect.set(((int) (boundingRect.left + 0.5F)), ((int) (boundingRect.top + 0.5F)), ((int) (boundingRect.right + 0.5F)), ((int) (boundingRect.bottom + 0.5F)));
    }
}
