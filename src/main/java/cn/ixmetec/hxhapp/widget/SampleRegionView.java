/*
 * Shows a bitmap fitted and centred on a black background and lets the user drag a rectangular
 * selection that is clamped to the displayed image. Touch down inside the image sets an anchor,
 * move stretches the rectangle through updateSelection, and up or cancel finishes it, dropping any
 * selection under 8dp in either dimension. imageRect links drawing, touch and
 * getNormalizedSelection, which turns the view-space selection into 0..1 image fractions.
 * setBitmap resets the selection and the tagged regions.
 */
package cn.ixmetec.hxhapp.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.ExceptionFactory;

public class SampleRegionView extends View {

    /**
     * The view-space area the bitmap occupies; it is empty when there is no bitmap or no size yet.
     */
    public final RectF imageRect = new RectF();
    public final ArrayList<Object> taggedRegions = new ArrayList<>();
    public final Paint bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    public final Paint selectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint textPaint;
    public final Paint outlinePaint;
    public Bitmap bitmap;
    /**
     * Selection in view pixels, or null when nothing is selected.
     */
    public RectF selection;
    /**
     * Press point and fixed corner of the drag; the other corner follows the finger.
     */
    public float anchorX;
    public float anchorY;
    /**
     * True from a down inside the image until the next up or cancel.
     */
    public boolean selecting;

    public SampleRegionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selecting = false;
        initPaints();
    }

    public SampleRegionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        selecting = false;
        initPaints();
    }

    /**
     * Returns null when there is no bitmap, no selection or no image area, when the selection does
     * not overlap the image, or when the overlap is under 8dp. intersect trims only the copy.
     * Example: imageRect (0,200)-(1000,700) and selection (250,325)-(750,575) give
     * (0.25,0.25)-(0.75,0.75).
     */
    private RectF getNormalizedSelection() {
        if (bitmap != null && selection != null && !imageRect.isEmpty()) {
            RectF clipped = new RectF(selection);
            if (clipped.intersect(imageRect) && isLargeEnough(clipped)) {
                RectF normalized = new RectF((clipped.left - imageRect.left) / imageRect.width(),
                        (clipped.top - imageRect.top) / imageRect.height(),
                        (clipped.right - imageRect.left) / imageRect.width(),
                        (clipped.bottom - imageRect.top) / imageRect.height());
                // The clipped rectangle already lies inside imageRect, so this clamp only absorbs
                // float rounding at the edges.
                normalized.set(Math.max(0.0F, Math.min(1.0F, normalized.left)),
                        Math.max(0.0F, Math.min(1.0F, normalized.top)),
                        Math.max(0.0F, Math.min(1.0F, normalized.right)),
                        Math.max(0.0F, Math.min(1.0F, normalized.bottom)));
                return normalized;
            }
        }

        return null;
    }

    public final void initPaints() {
        selectionPaint.setStyle(Paint.Style.STROKE);
        selectionPaint.setStrokeWidth(3.0F);
        selectionPaint.setColor(Color.WHITE);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(3.0F);
        textPaint.setColor(Color.WHITE);
        // These sizes are raw pixels and are not scaled by density, unlike the minimum in
        // isLargeEnough.
        textPaint.setTextSize(32.0F);
        textPaint.setShadowLayer(4.0F, 0.0F, 2.0F, Color.BLACK);
    }

    public final boolean isLargeEnough(RectF rect) {
        // For example, at density 2.75 both sides must be at least 22 px.
        float minSize = 8.0F * getResources().getDisplayMetrics().density;
        return rect.width() >= minSize && rect.height() >= minSize;
    }

    public final void updateImageRect() {
        if (bitmap != null && getWidth() > 0 && getHeight() > 0) {
            float viewWidth = (float) getWidth();
            float viewHeight = (float) getHeight();
            // Fit-centre scaling: a 4000x3000 bitmap in a 1080x1920 view gives scale min(0.27,
            // 0.64) = 0.27, a 1080x810 drawing, left 0 and top (1920-810)/2 = 555.
            float scale = Math.min(viewWidth / (float) bitmap.getWidth(), viewHeight / (float) bitmap.getHeight());
            float drawWidth = (float) bitmap.getWidth() * scale;
            float drawHeight = (float) bitmap.getHeight() * scale;
            float left = (viewWidth - drawWidth) / 2.0F;
            float top = (viewHeight - drawHeight) / 2.0F;
            imageRect.set(left, top, left + drawWidth, top + drawHeight);
        } else {
            imageRect.setEmpty();
        }

    }

    /**
     * Sorts the edges so the anchor can be any corner, then clamps each edge to imageRect so the
     * selection stays on the image even when the finger leaves it. The caller must have created
     * selection first.
     */
    public final void updateSelection(float x, float y) {
        float left = Math.min(anchorX, x);
        float top = Math.min(anchorY, y);
        float right = Math.max(anchorX, x);
        float bottom = Math.max(anchorY, y);
        selection.set(Math.max(imageRect.left, Math.min(imageRect.right, left)),
                Math.max(imageRect.top, Math.min(imageRect.bottom, top)),
                Math.max(imageRect.left, Math.min(imageRect.right, right)),
                Math.max(imageRect.top, Math.min(imageRect.bottom, bottom)));
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public List<Object> getTaggedRegions() {
        // A read-only view of the live list, not a snapshot.
        return Collections.unmodifiableList(taggedRegions);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            canvas.drawColor(Color.TRANSPARENT);
        } else {
            canvas.drawColor(Color.BLACK);
            // A null source rectangle draws the whole bitmap, scaled into imageRect.
            canvas.drawBitmap(bitmap, null, imageRect, bitmapPaint);
            Iterator iterator = taggedRegions.iterator();

            if (iterator.hasNext()) {
                throw ExceptionFactory.unsupported(iterator);
            }


            if (selection != null) {
                canvas.drawRect(selection, selectionPaint);
            }

        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateImageRect();
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (bitmap != null && !imageRect.isEmpty()) {
            float x = event.getX();
            float y = event.getY();
            // Codes 0, 1, 2 and 3 are down, up, move and cancel. Pointer actions for extra fingers
            // carry index bits, so they fall through to the default case.
            switch (event.getAction()) {
                case 0:
                    // Only presses that start on the image begin a selection; any other down
                    // returns false, so the view receives no more events from that gesture.
                    if (imageRect.contains(x, y)) {
                        if (getParent() != null) {
                            // Stops a scrolling parent from taking over the drag while a selection
                            // is in progress.
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }

                        selecting = true;
                        anchorX = x;
                        anchorY = y;
                        // Starts as a zero-size rectangle at the anchor.
                        selection = new RectF(anchorX, anchorY, anchorX, anchorY);
                        invalidate();
                        return true;
                    }
                    break;
                case 1:
                case 3:
                    if (selecting && selection != null) {
                        updateSelection(x, y);
                        selecting = false;
                        if (getParent() != null) {
                            getParent().requestDisallowInterceptTouchEvent(false);
                        }

                        // A tap, or any drag under 8dp in either dimension, ends with no
                        // selection, so tapping clears the previous one.
                        if (!isLargeEnough(selection)) {
                            selection = null;
                        }

                        invalidate();
                        return true;
                    }
                    break;
                case 2:
                    if (selecting && selection != null) {
                        updateSelection(x, y);
                        invalidate();
                        return true;
                    }
                    break;
                default:
                    return super.onTouchEvent(event);
            }

            // Up, move or cancel events with no drag in progress are not consumed.
            return false;
        } else {
            return false;
        }
    }

    /**
     * A new bitmap clears the selection and tagged regions and refits imageRect to the current
     * size. Before layout, imageRect stays empty until onSizeChanged, and a null bitmap leaves the
     * view transparent and ignoring touches.
     */
    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        selection = null;
        taggedRegions.clear();
        updateImageRect();
        invalidate();
    }
}
