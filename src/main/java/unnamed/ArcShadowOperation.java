/*
 * Renders the shadow of one arc segment. draw copies the arc's bounds and fills the shared static
 * color and stop arrays of ShadowState. It then builds a RadialGradient into the state's corner
 * paint and draws a filled wedge under the given matrix. A zero or positive sweep first traces a
 * pie path from the center into the state's scratch path and grows the bounds outward by
 * shadowSize, so the gradient covers the band outside the arc. A negative sweep reverses the
 * colors and skips both steps.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;

// Draws a radial-gradient shadow along an arc.
public final class ArcShadowOperation extends MatrixDrawer {
   public final ArcGeometry arc;

   public ArcShadowOperation(ArcGeometry arc) {
      this.arc = arc;
   }

   @Override
   public final void draw(Matrix matrix, ShadowState shadowState, int shadowSize, Canvas canvas) {
      RectF tempRect = ArcGeometry.TEMP_RECT;
      float startAngle = this.arc.startAngle;
      float sweepAngle = this.arc.sweepAngle;
      // A fresh RectF, so the outward inset below never changes the arc itself.
      RectF bounds = new RectF(this.arc.left, this.arc.top, this.arc.right, this.arc.bottom);
      Paint cornerPaint = shadowState.cornerPaint;
      boolean negativeSweep;
      if (sweepAngle < 0.0F) {
         negativeSweep = true;
      } else {
         negativeSweep = false;
      }

      Path path = shadowState.scratchPath;
      int[] colors = ShadowState.CORNER_COLORS;
      float[] positions;
      if (negativeSweep) {
         colors[0] = 0;
         colors[1] = shadowState.endColor;
         colors[2] = shadowState.middleColor;
         colors[3] = shadowState.startColor;
      } else {
         path.rewind();
         path.moveTo(bounds.centerX(), bounds.centerY());
         path.arcTo(bounds, startAngle, sweepAngle);
         path.close();
         bounds.inset((float)(-shadowSize), (float)(-shadowSize));
         colors[0] = 0;
         colors[1] = shadowState.startColor;
         colors[2] = shadowState.middleColor;
         colors[3] = shadowState.endColor;
      }

      // Radius comes from the possibly inset width: width 40 gives radius 20, and with shadowSize
      // 10 the inner stop is 1 - 10/20 = 0.5 and the middle stop 0.5 + 0.5/2 = 0.75. A zero or
      // negative width draws nothing.
      float radius = bounds.width() / 2.0F;
      if (radius <= 0.0F) {
         return;
      } else {
         float innerStop = 1.0F - (float)shadowSize / radius;
         // Only stops 1 and 2 are rewritten here; the outer entries keep whatever the shared array
         // already holds.
         positions = ShadowState.CORNER_POSITIONS;
         positions[1] = innerStop;
         positions[2] = innerStop + (1.0F - innerStop) / 2.0F;
         cornerPaint.setShader(new RadialGradient(bounds.centerX(), bounds.centerY(), radius, colors, positions, Shader.TileMode.CLAMP));
         // Saved so that restore removes the matrix, the scale and the clip together.
         canvas.save();
         canvas.concat(matrix);
         // Scales the vertical axis by the height-to-width ratio, stretching the circular gradient
         // toward the bounds' aspect.
         canvas.scale(1.0F, bounds.height() / bounds.width());
         if (!negativeSweep) {
            // For a non-negative sweep the wedge interior is cut out, so only the area outside the
            // arc receives the shadow.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            canvas.drawPath(path, shadowState.transparentPaint);
         }

         canvas.drawArc(bounds, startAngle, sweepAngle, true, cornerPaint);
         canvas.restore();
      }
   }
}
