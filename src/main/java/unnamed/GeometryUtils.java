package unnamed;

import android.graphics.Point;
import android.graphics.Rect;

import com.google.android.gms.internal.mlkit_vision_text_common.zzf;

import java.util.ArrayList;
import java.util.List;

/** Corner points of a recognized text box and the rectangle that encloses them. */
public final class GeometryUtils {

    /** The box's four corners, clockwise from its top left. */
    public static List toCornerPoints(zzf box) {
        List<Point> points = new ArrayList<>(4);
        points.add(new Point(box.a, box.b));
        points.add(new Point(box.a + box.c, box.b));
        points.add(new Point(box.a + box.c, box.b + box.d));
        points.add(new Point(box.a, box.b + box.d));
        return points;
    }

    /** The smallest rectangle holding all the points; empty for no points. */
    public static Rect getBoundingBox(List points) {
        Rect rect = new Rect();
        boolean first = true;
        for (Object o : points) {
            Point p = (Point) o;
            if (first) {
                rect.set(p.x, p.y, p.x, p.y);
                first = false;
            } else {
                rect.union(p.x, p.y);
            }
        }
        return rect;
    }
}
