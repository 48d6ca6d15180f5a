/*
 * Draws one straight segment on a Material ShapePath. With height 10 and spacing 0.5, d is 5: the
 * path restarts at (0, 5) and the line ends at (5, 0), since sin 90° is 1 and sin 0° is 0.
 */
package unnamed;

import com.google.android.material.shape.ShapePath;

public abstract class SemicircleShape {

	public void drawArcSegment(ShapePath cursor, float height,
			float spacing) {
		float diameter = height * spacing;
		cursor.reset(0.0F, diameter, 180.0F, 90.0F);
		float x = (float) (Math.sin(Math.toRadians(90.0)) * diameter);
		float y = (float) (Math.sin(Math.toRadians(0)) * diameter);
		cursor.lineTo(x, y);
	}
}
