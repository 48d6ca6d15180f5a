/*
 * Builds the outline Path of a rectangle with shaped corners and edges. Four corner ShapePaths are
 * drawn in local coordinates and each is placed by a translate-then-rotate matrix at its rectangle
 * corner. Each edge shape is then drawn from one corner's end towards the next corner and joined
 * in, either straight into the outline or through a separate path that is unioned at the end. The
 * builder keeps reusable scratch arrays, matrices and paths, so one instance must not run two
 * builds at once. When an AnimationHolder is given, snapshots of every corner and edge are stored
 * in its ShapeControlState.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.os.Looper;

import com.google.android.material.shape.CornerSize;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.BitSet;

public final class ShapePathBuilder {
    /**
     * One ShapePath per corner, with index 0 top-right and then going clockwise: 1 bottom-right, 2
     * bottom-left, 3 top-left. Each build refills these.
     */
    public Serializable cornerEdges;
    public Object tempPoint;
    /**
     * Placement of each corner: a translation to the rectangle corner combined with that corner's
     * rotation.
     */
    public Serializable edgeMatrices;
    /**
     * Placement of the edge that follows each corner: a translation to that corner's mapped end
     * point combined with the same rotation.
     */
    public Serializable cornerMatrices;
    public Object edgePath;
    public Object clipPath;
    public Object tempEdge;
    public Serializable tempPoints;
    public Serializable tempPoints2;
    public Object tempPath;
    public Object tempCornerPath;

    /**
     * Allocates every scratch object up front so that builds reuse them instead of allocating on
     * each call.
     */
    public ShapePathBuilder() {
        int i;
        this.cornerEdges = new ShapePath[4];
        this.edgeMatrices = new Matrix[4];
        this.cornerMatrices = new Matrix[4];
        this.tempPoint = new PointF();
        this.edgePath = new Path();
        this.clipPath = new Path();
        this.tempEdge = new ShapePath();
        this.tempPoints = new float[2];
        this.tempPoints2 = new float[2];
        this.tempPath = new Path();
        this.tempCornerPath = new Path();
        for (i = 0; i < 4; i++) {
            ((ShapePath[]) this.cornerEdges)[i] = (ShapePath) new ShapePath();
            ((Matrix[]) this.edgeMatrices)[i] = new Matrix();
            ((Matrix[]) this.cornerMatrices)[i] = new Matrix();
        }
    }

    /**
     * On the main thread this returns the shared ShapePathPool.MAIN_INSTANCE, and on any other
     * thread a new builder, so the shared scratch state is only ever touched from the main thread.
     */
    public static ShapePathBuilder obtain() {
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            return ShapePathPool.MAIN_INSTANCE;
        } else {
            return new ShapePathBuilder();
        }
    }

    /**
     * Rewinds path and writes the outline into it. When cornerRadii is non-null it must hold at
     * least four values, and these replace cornerSizes' sizes in the same clockwise order starting
     * at the top-right. The scale value is passed to every corner shape and edge offset.
     */
    public void buildShapePath(CornerSizes cornerSizes, float[] cornerRadii, float scale,
            RectF rectF, AnimationHolder shapeControlStates, Path path) {
        Matrix[] cornerMatrices = (Matrix[]) this.cornerMatrices;
        float[] tempPoints = (float[]) this.tempPoints;
        ShapePath[] cornerEdges = (ShapePath[]) this.cornerEdges;
        Matrix[] edgeMatrices = (Matrix[]) this.edgeMatrices;
        path.rewind();
        Path edgePath = (Path) this.edgePath;
        edgePath.rewind();
        Path clipPath = (Path) this.clipPath;
        clipPath.rewind();
        // clipPath covers exactly rectF and serves as the subtraction operand for edge shapes that
        // take the separate route.
        clipPath.addRect(rectF, Path.Direction.CW);
        for (int edgeStateIndex = 0; edgeStateIndex < 4; edgeStateIndex++) {
            PointF pointF = (PointF) this.tempPoint;
            CornerSize fit;
            if (cornerRadii == null) {
                switch (edgeStateIndex) {
                    case 1:
                        fit = cornerSizes.bottomRightSize;
                        break;
                    case 2:
                        fit = cornerSizes.bottomLeftSize;
                        break;
                    case 3:
                        fit = cornerSizes.topLeftSize;
                        break;
                    default:
                        fit = cornerSizes.topRightSize;
                        break;
                }
            } else {
                fit = (CornerSize) new FloatCornerSize(cornerRadii[edgeStateIndex]);
            }
            SemicircleShape semicircleShape;
            switch (edgeStateIndex) {
                case 1:
                    semicircleShape = cornerSizes.bottomRightShape;
                    break;
                case 2:
                    semicircleShape = cornerSizes.bottomLeftShape;
                    break;
                case 3:
                    semicircleShape = cornerSizes.topLeftShape;
                    break;
                default:
                    semicircleShape = cornerSizes.topRightShape;
                    break;
            }
            ShapePath cornerEdge = cornerEdges[edgeStateIndex];
            // fit.getCornerSize(rectF) resolves the size against the bounds. The corner shape then
            // rewrites cornerEdge in place, which is why the stored matrix and operations are
            // copied later.
            semicircleShape.drawArcSegment(cornerEdge, scale, fit.getCornerSize(rectF));
            // This gives corner 0 a rotation of 90°, corner 1 180°, corner 2 270° and corner 3 0°.
            float rotation = (edgeStateIndex + 1) % 4 * 90;
            edgeMatrices[edgeStateIndex].reset();
            switch (edgeStateIndex) {
                case 1:
                    pointF.set(rectF.right, rectF.bottom);
                    break;
                case 2:
                    pointF.set(rectF.left, rectF.bottom);
                    break;
                case 3:
                    pointF.set(rectF.left, rectF.top);
                    break;
                default:
                    pointF.set(rectF.right, rectF.top);
                    break;
            }
            // setTranslate followed by preRotate yields T·R, so a point is rotated about the
            // origin first and then moved to the corner.
            edgeMatrices[edgeStateIndex].setTranslate(pointF.x, pointF.y);
            edgeMatrices[edgeStateIndex].preRotate(rotation);
            // Mapping the corner's end point (controlX, controlY) into rectangle coordinates gives
            // the origin of cornerMatrices[i], where the following edge begins.
            tempPoints[0] = cornerEdge.controlX;
            tempPoints[1] = cornerEdge.controlY;
            edgeMatrices[edgeStateIndex].mapPoints(tempPoints);
            cornerMatrices[edgeStateIndex].reset();
            cornerMatrices[edgeStateIndex].setTranslate(tempPoints[0], tempPoints[1]);
            cornerMatrices[edgeStateIndex].preRotate(rotation);
        }

        // The second pass needs every corner placed first, because each step reads the next
        // corner's start point.
        for (int edgeStateIndex = 0; edgeStateIndex < 4; edgeStateIndex++) {
            ShapePath shapePath2 = cornerEdges[edgeStateIndex];
            tempPoints[0] = shapePath2.startX;
            tempPoints[1] = shapePath2.startY;
            edgeMatrices[edgeStateIndex].mapPoints(tempPoints);
            // Only the first corner opens the contour with moveTo, and the rest connect with
            // lineTo, so the outline stays a single contour.
            if (edgeStateIndex == 0) {
                path.moveTo(tempPoints[0], tempPoints[1]);
            } else {
                path.lineTo(tempPoints[0], tempPoints[1]);
            }
            cornerEdges[edgeStateIndex].addToPath(edgeMatrices[edgeStateIndex], path);
            // Bit i of edgeFlags is cleared, and a copy of this corner's matrix and of its
            // operation list is stored, so later refills of the scratch objects do not alter the
            // stored draw op.
            if (shapeControlStates != null) {
                ShapePath shape = cornerEdges[edgeStateIndex];
                Matrix cornerMatrix = edgeMatrices[edgeStateIndex];
                ShapeControlState controlState = (ShapeControlState) shapeControlStates.state;
                BitSet edgeFlags = controlState.edgeFlags;
                edgeFlags.set(edgeStateIndex, false);
                MatrixDrawer[] drawOps = controlState.edgeDrawOps;
                shape.setAngle(shape.angle);
                Matrix matrixCopy = new Matrix(cornerMatrix);
                ArrayList operationsCopy = new ArrayList<>(shape.operations);
                drawOps[edgeStateIndex] = new CompositeDrawOp(operationsCopy, matrixCopy);
            }
            Path scaledPath = (Path) this.tempPath;
            ShapePath shape2 = (ShapePath) this.tempEdge;
            // The index wraps, so 3 goes to 0 and the last edge runs from the top-left corner back
            // to the top-right one.
            int nextEdgeIndex = (edgeStateIndex + 1) % 4;
            ShapePath currentEdge = cornerEdges[edgeStateIndex];
            tempPoints[0] = currentEdge.controlX;
            tempPoints[1] = currentEdge.controlY;
            edgeMatrices[edgeStateIndex].mapPoints(tempPoints);
            float[] tempPoints2 = (float[]) this.tempPoints2;
            ShapePath nextEdge = cornerEdges[nextEdgeIndex];
            tempPoints2[0] = nextEdge.startX;
            tempPoints2[1] = nextEdge.startY;
            edgeMatrices[nextEdgeIndex].mapPoints(tempPoints2);
            // This is the straight distance from this corner's end to the next corner's start,
            // less 0.001 and floored at 0. For example, ends 100 apart give 99.999, while
            // coinciding points give 0.
            float edgeLength = Math.max((float) Math.hypot(tempPoints[0] - tempPoints2[0], tempPoints[1] - tempPoints2[1]) - 0.001F, 0.0F);
            ShapePath cornerEdge = cornerEdges[edgeStateIndex];
            tempPoints[0] = cornerEdge.controlX;
            tempPoints[1] = cornerEdge.controlY;
            edgeMatrices[edgeStateIndex].mapPoints(tempPoints);
            float centerDistance;
            // For edges 0 and 2 the distance is measured along y from the rectangle centre to the
            // edge start, and for edges 1 and 3 it is measured along x.
            if (edgeStateIndex != 1 && edgeStateIndex != 3) {
                centerDistance = Math.abs(rectF.centerY() - tempPoints[1]);
            } else {
                centerDistance = Math.abs(rectF.centerX() - tempPoints[0]);
            }
            shape2.setArc(0.0F, 0.0F, 270.0F, 0.0F);
            // The offset that shapes this edge is chosen by corner index with the same mapping as
            // above, and it draws into shape2 through moveToStart.
            TypedDispatcher targetControlStates = edgeStateIndex != 1 ? ((edgeStateIndex != 2) ? ((edgeStateIndex != 3) ? cornerSizes.topRightOffset : cornerSizes.topLeftOffset) : cornerSizes.bottomLeftOffset) : cornerSizes.bottomRightOffset;
            targetControlStates.moveToStart(edgeLength, centerDistance, scale, shape2);
            scaledPath.reset();
            shape2.addToPath(cornerMatrices[edgeStateIndex], scaledPath);
            // The edge is appended straight to the outline unless its offset reports isMarkerType
            // or it overlaps either neighbouring corner. In that case it is added as its own
            // contour to edgePath instead.
            if (!targetControlStates.isMarkerType() && !intersectsCorner(scaledPath, edgeStateIndex)
                    && !intersectsCorner(scaledPath, nextEdgeIndex)) {
                shape2.addToPath(cornerMatrices[edgeStateIndex], path);
            } else {
                scaledPath.op(scaledPath, clipPath, Path.Op.DIFFERENCE);
                tempPoints[0] = shape2.startX;
                tempPoints[1] = shape2.startY;
                cornerMatrices[edgeStateIndex].mapPoints(tempPoints);
                edgePath.moveTo(tempPoints[0], tempPoints[1]);
                shape2.addToPath(cornerMatrices[edgeStateIndex], edgePath);
            }
            // Bit i+4 of edgeFlags is cleared, and a snapshot of this edge's matrix and operations
            // is stored in cornerDrawOps.
            if (shapeControlStates != null) {
                Matrix cornerMatrix2 = cornerMatrices[edgeStateIndex];
                ShapeControlState controlState2 = (ShapeControlState) shapeControlStates.state;
                controlState2.edgeFlags.set(edgeStateIndex + 4, false);
                MatrixDrawer[] drawOps2 = controlState2.cornerDrawOps;
                shape2.setAngle(shape2.angle);
                Matrix matrixCopy2 = new Matrix(cornerMatrix2);
                ArrayList operationsCopy2 = new ArrayList<>(shape2.operations);
                drawOps2[edgeStateIndex] = new CompositeDrawOp(operationsCopy2, matrixCopy2);
            }
        }
        // The union is only run when at least one edge took the separate route, so the extra path
        // operation is avoided otherwise.
        path.close();
        edgePath.close();
        if (!edgePath.isEmpty()) {
            path.op(edgePath, Path.Op.UNION);
        }
    }

    /**
     * Draws corner i into tempCornerPath and intersects the given path with it in place, so the
     * caller's path is changed. Returns true when the bounds of the intersection are non-empty.
     */
    public boolean intersectsCorner(Path path, int i) {
        Path path2 = (Path) this.tempCornerPath;
        path2.reset();
        ((ShapePath[]) this.cornerEdges)[i].addToPath(((Matrix[]) this.edgeMatrices)[i], path2);
        RectF rectF = new RectF();
        path.computeBounds(rectF, true);
        path2.computeBounds(rectF, true);
        path.op(path2, Path.Op.INTERSECT);
        path.computeBounds(rectF, true);
        return !rectF.isEmpty() || (rectF.width() > 1.0f && rectF.height() > 1.0f);
    }

    // Leaves every field unset.
    public ShapePathBuilder(int i) {}
}
