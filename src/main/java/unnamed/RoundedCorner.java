package unnamed;

import com.google.android.material.shape.ShapePath;

/**
 * A corner rounded by a quarter circle of the corner size.
 */
public final class RoundedCorner extends SemicircleShape {
    @Override
    public void drawArcSegment(ShapePath cursor, float height, float spacing) {
        float radius = height * spacing;
        cursor.reset(0.0F, radius, 180.0F, 90.0F);
        cursor.addArc(0.0F, 0.0F, 2.0F * radius, 2.0F * radius, 180.0F, 90.0F);
    }
}
