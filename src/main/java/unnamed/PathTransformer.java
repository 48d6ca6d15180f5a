/*
 * Maps a PathData through a Matrix into a new PathData. The packed origin offset and each command
 * go through one MatrixPointMapper, which reuses a two-float scratch array.
 */
package unnamed;

import android.graphics.Matrix;

import java.util.List;

public abstract class PathTransformer {
    
    public static final PathData transformPath(PathData path, Matrix matrix) {
        // Throws NullPointerException for a null path before anything is built.
        path.getClass();
        float[] point = new float[2];
		MatrixPointMapper transformer = new MatrixPointMapper(point, matrix);
		
        long offset = OffsetMath.transform(Offsets.pack(path.x, path.y), transformer);

		var builder = PathLists.newBuilder();
		List commands = path.commands;
		int size = commands.size();
		for (int i = 0; i < size; i++)
			builder.add(((PathCommand) commands.get(i)).transform(transformer));

		var transformed = PathLists.build(builder);

        float x = OffsetMath.getX(offset);
        float y = OffsetMath.getY(offset);

        return new PathData(transformed, x, y);
    }
}
