package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;

import java.util.ArrayList;
import java.util.Iterator;

public final class CompositeDrawOp extends mj4 {
    public final ArrayList children;
    public final Matrix matrix2;

    public CompositeDrawOp(ArrayList children, Matrix matrix) {
        this.children = children;
        this.matrix2 = matrix;
    }

    // Draws every child operation with this operation's own matrix.
    @Override
    public final void a(Matrix matrix, aj4 state, int level, Canvas canvas) {
        Matrix transform = matrix2;
        Iterator iterator = children.iterator();

        while (iterator.hasNext()) {
            mj4 child = (mj4) iterator.next();
            child.a(transform, state, level, canvas);
        }
    }
}
