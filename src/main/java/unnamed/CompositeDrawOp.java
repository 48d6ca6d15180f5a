/*
 * Drawing operation that groups child drawing operations and replays them in list order on one
 * canvas, with a shared shadow state and level.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeDrawOp extends MatrixDrawer {
    /**
     * Every element must be a MatrixDrawer, or the cast in draw throws.
     */
    public final ArrayList children;
    public final Matrix matrix2;

    public CompositeDrawOp(ArrayList children, Matrix matrix) {
        this.children = children;
        this.matrix2 = matrix;
    }

    // Draws every child operation with this operation's own matrix.
    @Override
    public final void draw(Matrix matrix, ShadowState state, int level, Canvas canvas) {
        Matrix transform = matrix2;
        Iterator iterator = children.iterator();

        while (iterator.hasNext()) {
            MatrixDrawer child = (MatrixDrawer) iterator.next();
            child.draw(transform, state, level, canvas);
        }
    }
}
