/*
 * Holds the state of a vector image and draws it: drawGroupTree walks the group tree depth first,
 * composing each group's matrix onto its parent's, scaling from viewport units to the requested
 * pixel size, then clipping, trimming, filling and stroking each path. Paths, paints, the path
 * measure and the final matrix are scratch objects reused for every path, and the paints and
 * measure are made on first need. Alpha is kept as an integer where 255 is opaque.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.Shader;

import java.util.ArrayList;

public final class VPathRenderer
{
  public static final Matrix IDENTITY_MATRIX = new Matrix();
  public Paint fillPaint;
  /**
   * Rebuilt for each path as the stacked group matrix followed by the viewport-to-pixel scale.
   */
  public final Matrix finalPathMatrix = new Matrix();
  /**
   * Scratch path holding one path's own geometry, then its trimmed segment.
   */
  public final Path fillPath;
  public float baseWidth = 0.0F;
  public float baseHeight = 0.0F;
  public float viewportWidth = 0.0F;
  public float viewportHeight = 0.0F;
  public int rootAlpha = 255;
  public String rootName = null;
  public Paint strokePaint;
  public PathMeasure pathMeasure;
  public final VGroup rootGroup;
  /**
   * Maps names to renderers; the copy constructor hands it to the new group tree and adds this
   * renderer under its root name.
   */
  public final NameRegistry renderersByName = new NameRegistry(0);
  public Boolean allowCache = null;
  public final Path tempPath;

  public VPathRenderer()
  {
    rootGroup = new VGroup();
    fillPath = new Path();
    tempPath = new Path();
  }

  /**
   * Copies sizes, alpha and name and builds a new group tree from the source's; paints and the
   * path measure are not copied and are recreated on first draw.
   */
  public VPathRenderer(VPathRenderer paramVPathRenderer)
  {
    rootGroup = new VGroup(paramVPathRenderer.rootGroup, renderersByName);
    fillPath = new Path(paramVPathRenderer.fillPath);
    tempPath = new Path(paramVPathRenderer.tempPath);
    baseWidth = paramVPathRenderer.baseWidth;
    baseHeight = paramVPathRenderer.baseHeight;
    viewportWidth = paramVPathRenderer.viewportWidth;
    viewportHeight = paramVPathRenderer.viewportHeight;
    rootAlpha = paramVPathRenderer.rootAlpha;
    rootName = paramVPathRenderer.rootName;
    if (paramVPathRenderer.rootName != null)
      renderersByName.put(paramVPathRenderer.rootName, this);
    allowCache = paramVPathRenderer.allowCache;
  }

  public final void drawGroupTree(VGroup paramVGroup, Matrix paramMatrix, Canvas paramCanvas, int paramInt1, int paramInt2)
  {
    Matrix localStackedMatrix = paramVGroup.stackedMatrix;
    ArrayList localChildren = paramVGroup.children;
    // stackedMatrix becomes parent times local, so the group's own transform applies to points
    // before the parent's.
    localStackedMatrix.set(paramMatrix);
    Matrix localGroupMatrix = paramVGroup.stackedMatrix;
    localGroupMatrix.preConcat(paramVGroup.localMatrix);
    // The save here and the restore at the end keep clip paths set inside this group from
    // affecting anything drawn after it.
    paramCanvas.save();
    for (int j = 0; j < localChildren.size(); j++)
    {
      VNode localVNode = (VNode)localChildren.get(j);
      if ((localVNode instanceof VGroup))
      {
        drawGroupTree((VGroup)localVNode, localGroupMatrix, paramCanvas, paramInt1, paramInt2);
      }
      else if ((localVNode instanceof VPathBase))
      {
        VPathBase localVPath = (VPathBase)localVNode;
        // A 48-pixel-wide target over a 24-unit viewport gives scaleX 2; the smaller of the two
        // axis scales is later applied to stroke width.
        float scaleX = paramInt1 / viewportWidth;
        float scaleY = paramInt2 / viewportHeight;
        float minScale = Math.min(scaleX, scaleY);
        Matrix localMatrix = finalPathMatrix;
        localMatrix.set(localGroupMatrix);
        localMatrix.postScale(scaleX, scaleY);
        // Map two unit vectors to derive the group matrix's scale for the stroke width
        float[] unitVectors = { 0.0F, 1.0F, 1.0F, 0.0F };
        localGroupMatrix.mapVectors(unitVectors);
        float lengthA = (float)Math.hypot(unitVectors[0], unitVectors[1]);
        float lengthB = (float)Math.hypot(unitVectors[2], unitVectors[3]);
        // For a uniform scale s the vectors become (0, s) and (s, 0), giving |cross| s squared
        // over max length s, so matrixScale is s; a matrix that collapses area gives 0.
        float crossProduct = unitVectors[0] * unitVectors[3] - unitVectors[1] * unitVectors[2];
        float maxLength = Math.max(lengthA, lengthB);
        float matrixScale;
        if (maxLength > 0.0F)
          matrixScale = Math.abs(crossProduct) / maxLength;
        else
          matrixScale = 0.0F;
        // A zero-area transform skips the path entirely, clip paths included.
        if (matrixScale != 0.0F)
        {
          Path localPath = fillPath;
          localPath.reset();
          PathNode[] arrayOfNode = localVPath.nodes;
          if (arrayOfNode != null)
            PathDataParser.nodesToPath(arrayOfNode, localPath);
          Path localPath1 = tempPath;
          localPath1.reset();
          if ((localVPath instanceof VClipPath))
          {
            localPath1.setFillType(localVPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
            localPath1.addPath(localPath, localMatrix);
            // The clip stays active for later siblings in this group until the restore.
            paramCanvas.clipPath(localPath1);
          }
          else
          {
            VFullPath localVFullPath = (VFullPath)localVPath;
            float trimStart = localVFullPath.trimPathStart;
            // Trimming runs only when the window differs from the full 0 to 1 range.
            if ((trimStart != 0.0F) || (localVFullPath.trimPathEnd != 1.0F))
            {
              float trimOffset = localVFullPath.trimPathOffset;
              // With start 0.2, end 0.9 and offset 0.3 the window becomes 0.5 to 0.2 after
              // wrapping, so start is past end and two segments are taken below.
              float start = (trimStart + trimOffset) % 1.0F;
              float end = (localVFullPath.trimPathEnd + trimOffset) % 1.0F;
              if (pathMeasure == null)
                pathMeasure = new PathMeasure();
              pathMeasure.setPath(localPath, false);
              float length = pathMeasure.getLength();
              start *= length;
              end *= length;
              localPath.reset();
              if (start > end)
              {
                pathMeasure.getSegment(start, length, localPath, true);
                pathMeasure.getSegment(0.0F, end, localPath, true);
              }
              else
              {
                pathMeasure.getSegment(start, end, localPath, true);
              }
              localPath.rLineTo(0.0F, 0.0F);
            }
            localPath1.addPath(localPath, localMatrix);
            ShaderColor localFillColor = localVFullPath.fillColor;
            // A path is filled only when its fill has a shader or a nonzero color; the same rule
            // gates the stroke below.
            if (((Shader)localFillColor.shader != null) || (localFillColor.color != 0))
            {
              if (fillPaint == null)
              {
                fillPaint = new Paint(1);
                fillPaint.setStyle(Paint.Style.FILL);
              }
              Paint localPaint1 = fillPaint;
              Shader localShader = (Shader)localFillColor.shader;
              if (localShader != null)
              {
                localShader.setLocalMatrix(localMatrix);
                localPaint1.setShader(localShader);
                // With a shader, fillAlpha 0.5 sets paint alpha to round(127.5) = 128.
                localPaint1.setAlpha(Math.round(localVFullPath.fillAlpha * 255.0F));
              }
              else
              {
                localPaint1.setShader(null);
                localPaint1.setAlpha(255);
                int i = localFillColor.color;
                float alpha = localVFullPath.fillAlpha;
                PorterDuff.Mode localMode = VectorDrawableImpl.DEFAULT_TINT_MODE;
                // Keeps the color's RGB and scales its own alpha: 0x80FF0000 with fillAlpha 0.5
                // gives alpha 64, so 0x40FF0000.
                localPaint1.setColor(i & 0xFFFFFF | (int)(Color.alpha(i) * alpha) << 24);
              }
              localPaint1.setColorFilter(null);
              localPath1.setFillType(localVFullPath.fillType == 0 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD);
              paramCanvas.drawPath(localPath1, localPaint1);
            }
            ShaderColor localStrokeColor = localVFullPath.strokeColor;
            if (((Shader)localStrokeColor.shader != null) || (localStrokeColor.color != 0))
            {
              if (strokePaint == null)
              {
                strokePaint = new Paint(1);
                strokePaint.setStyle(Paint.Style.STROKE);
              }
              Paint localPaint2 = strokePaint;
              Paint.Join localJoin = localVFullPath.strokeLineJoin;
              // Join and cap are set only when present, so a null keeps whatever the shared paint
              // last had.
              if (localJoin != null)
                localPaint2.setStrokeJoin(localJoin);
              Paint.Cap localCap = localVFullPath.strokeLineCap;
              if (localCap != null)
                localPaint2.setStrokeCap(localCap);
              localPaint2.setStrokeMiter(localVFullPath.strokeMiterlimit);
              Shader localShader = (Shader)localStrokeColor.shader;
              if (localShader != null)
              {
                localShader.setLocalMatrix(localMatrix);
                localPaint2.setShader(localShader);
                localPaint2.setAlpha(Math.round(localVFullPath.strokeAlpha * 255.0F));
              }
              else
              {
                localPaint2.setShader(null);
                localPaint2.setAlpha(255);
                int i = localStrokeColor.color;
                float alpha = localVFullPath.strokeAlpha;
                PorterDuff.Mode localMode = VectorDrawableImpl.DEFAULT_TINT_MODE;
                localPaint2.setColor(i & 0xFFFFFF | (int)(Color.alpha(i) * alpha) << 24);
              }
              localPaint2.setColorFilter(null);
              // Stroke width scales by both viewport and group transforms: width 2 with minScale 2
              // and matrixScale 1 draws 4 pixels wide.
              localPaint2.setStrokeWidth(localVFullPath.strokeWidth * (minScale * matrixScale));
              paramCanvas.drawPath(localPath1, localPaint2);
            }
          }
        }
      }
    }
    paramCanvas.restore();
  }

  public float getAlpha()
  {
    // Converts the stored alpha to a fraction, so 255 gives 1.0.
    return getRootAlpha() / 255.0F;
  }

  public int getRootAlpha()
  {
    return rootAlpha;
  }

  public void setAlpha(float paramFloat)
  {
    // Truncates rather than rounds: 0.5 stores 127, which reads back as about 0.498.
    setRootAlpha((int)(255.0F * paramFloat));
  }

  public void setRootAlpha(int paramInt)
  {
    rootAlpha = paramInt;
  }
}
