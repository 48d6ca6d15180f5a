package unnamed;

import android.graphics.Matrix;

/** Maps points through a Matrix, reusing one two-float array, and returns them packed by Offsets. */
public final class MatrixPointMapper {
    public final float[] point;
    public final Matrix matrix;

    public MatrixPointMapper(float[] point, Matrix matrix) {
        this.point = point;
        this.matrix = matrix;
    }

    public long transform(float x, float y) {
        point[0] = x;
        point[1] = y;
        matrix.mapPoints(point);
        return Offsets.pack(point[0], point[1]);
    }
}
