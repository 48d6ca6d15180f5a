/*
 * Draws the scanner overlay: a frame rectangle computed from the view size (square or wide), a
 * dimmed mask outside it, a soft fill, corner marks, an optional candidate highlight, and a scan
 * line. onSizeChanged and setSquareFrame recompute the frame and rebuild the gradient, because the
 * shader uses absolute coordinates. A ValueAnimator created on attach and cancelled on detach
 * supplies the progress that onDraw turns into the line's height. onDraw draws nothing while the
 * frame is empty.
 */
package cn.ixmetec.hxhcheck.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import cn.ixmetec.hxhcheck.R;

import unnamed.ScanAnimatorUpdateListener;

/**
 * Modern overlay for the scanner:
 * - Dimmed mask outside the frame
 * - Rounded 4-corner viewfinder
 * - Animated scan line
 * - Optional candidate highlight rect
 *
 * Frame behavior:
 * - If squareFrame=true -> keep square
 * - Else -> keep wide rectangle
 */
public class BarcodeScannerOverlayView extends View {

    /**
     * Also used as the starting value of progress.
     */
    public static final int INITIAL_STATE = 0;

    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint candidatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint scanLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * Empty until the view has a positive size; onDraw checks this before drawing.
     */
    public final RectF frameRect = new RectF();
    /**
     * An empty rect means no candidate highlight is drawn.
     */
    public final RectF candidateRect = new RectF();

    public ValueAnimator animator;
    /**
     * Fraction of the scan line's travel, from 0 (top) to 1 (bottom).
     */
    public float progress = INITIAL_STATE;

    public boolean squareFrame = false;

    public BarcodeScannerOverlayView(Context context) {
        super(context);
        init();
    }

    public BarcodeScannerOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BarcodeScannerOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public final void init() {
        // Clears the will-not-draw flag so the View framework calls onDraw for this view.
        setWillNotDraw(false);

        maskPaint.setColor(getContext().getColor(R.color.scan_mask_modern));
        maskPaint.setStyle(Paint.Style.FILL);

        fillPaint.setColor(getContext().getColor(R.color.scan_mask_modern_soft));
        fillPaint.setStyle(Paint.Style.FILL);

        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(dpToPx(3));
        cornerPaint.setStrokeCap(Paint.Cap.ROUND);
        cornerPaint.setStrokeJoin(Paint.Join.ROUND);
        // Rounds the corner joins with a 10 dp radius.
        cornerPaint.setPathEffect(new CornerPathEffect(dpToPx(10)));

        candidatePaint.setColor(getContext().getColor(R.color.scan_focus_green));
        candidatePaint.setStyle(Paint.Style.STROKE);
        candidatePaint.setStrokeWidth(dpToPx(2));
        candidatePaint.setStrokeCap(Paint.Cap.ROUND);
        candidatePaint.setStrokeJoin(Paint.Join.ROUND);

        scanLinePaint.setStyle(Paint.Style.STROKE);
        scanLinePaint.setStrokeWidth(dpToPx(2));
        scanLinePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public final float dpToPx(float dp) {
        // Converts using the current display density; at density 3, 28 dp becomes 84 px.
        return dp * getResources().getDisplayMetrics().density;
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Both steps run on every resize, so frame and gradient stay in step.
        computeFrame(w, h);
        updateGradient();
    }

    /**
     * For w=1080, h=1920 at density 3: margin = max(84, 86.4) = 86.4. Wide mode gives width 907.2
     * and height min(1190.4, max(660, 834.6)) = 834.6; square mode gives 907.2 on both sides. The
     * frame is centred horizontally, and its centre sits at 48% of the height.
     */
    public final void computeFrame(int w, int h) {
        // A view that has not been laid out has size 0, so the frame is cleared rather than
        // computed.
        if (w <= 0 || h <= 0) {
            frameRect.setEmpty();
            return;
        }

        float margin = Math.max(dpToPx(28), w * 0.08f);

        float frameWidth;
        float frameHeight;

        if (squareFrame) {
            float max = Math.min(w - margin * 2f, h * 0.52f);
            // The 240 dp floor wins over the available space, so on narrow views the square can
            // reach past the margins.
            frameWidth = Math.max(dpToPx(240), max);
            frameHeight = frameWidth;
        } else {
            frameWidth = w - margin * 2f;
            // Height stays at or under 62% of the view, aims for 92% of the width, and is at least
            // 220 dp when the view is tall enough.
            frameHeight = Math.min(h * 0.62f, Math.max(dpToPx(220), frameWidth * 0.92f));
        }

        float left = (w - frameWidth) / 2f;
        float top = h * 0.48f - frameHeight / 2f;
        float right = left + frameWidth;
        float bottom = top + frameHeight;

        frameRect.set(left, top, right, bottom);
    }

    public final void updateGradient() {
        // There is no gradient span without a frame; the old shader stays in place.
        if (frameRect.isEmpty()) return;

        // Horizontal fade from transparent to green and back across the frame width; it is pinned
        // to the frame's left and right edges, so it must be rebuilt whenever the frame moves.
        LinearGradient gradient = new LinearGradient(
                frameRect.left,
                0,
                frameRect.right,
                0,
                new int[]{
                        Color.TRANSPARENT,
                        getContext().getColor(R.color.scan_focus_green),
                        Color.TRANSPARENT
                },
                new float[]{0f, 0.5f, 1f},
                Shader.TileMode.CLAMP
        );
        scanLinePaint.setShader(gradient);
    }

    public void setSquareFrame(boolean squareFrame) {
        this.squareFrame = squareFrame;
        // Before layout, getWidth is 0, which empties the frame; onSizeChanged recomputes it
        // later.
        computeFrame(getWidth(), getHeight());
        updateGradient();
        invalidate();
    }

    public void setCandidateRect(RectF rect) {
        // Null or empty input clears the highlight.
        if (rect == null || rect.isEmpty()) {
            candidateRect.setEmpty();
        } else {
            // Copies the values, so later changes to the caller's rect have no effect here.
            candidateRect.set(rect);
        }
        invalidate();
    }

    public RectF getFrameRect() {
        // Returns a copy, so callers cannot change the frame used for drawing.
        return new RectF(frameRect);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // An animator that already exists is kept, so attaching again does not start a second one.
        if (animator != null) return;

        // Runs from 0 to 1 over 1900 ms, reversing without end, so the line sweeps down and then
        // up with easing at both ends.
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1900);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ScanAnimatorUpdateListener(this, (byte) 0));
        animator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        if (animator != null) {
            animator.cancel();
            // Nulled so the next attach builds a fresh animator.
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Nothing is drawn, not even the mask, until the frame has a size.
        if (frameRect.isEmpty()) return;

        // Outside mask (top, bottom, left, right)
        canvas.drawRect(0, 0, getWidth(), frameRect.top, maskPaint);
        // The four mask bands are split so they cover everything outside the frame without
        // overlapping.
        canvas.drawRect(0, frameRect.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0, frameRect.top, frameRect.left, frameRect.bottom, maskPaint);
        canvas.drawRect(frameRect.right, frameRect.top, getWidth(), frameRect.bottom, maskPaint);

        // fill frame
        canvas.drawRoundRect(frameRect, dpToPx(12), dpToPx(12), fillPaint);

        // Corner rounded marks
        float len = Math.min(frameRect.width(), frameRect.height()) * 0.16f;

        // Top-left
        canvas.drawLine(frameRect.left, frameRect.top, frameRect.left + len, frameRect.top, cornerPaint);
        // Each corner mark is 16% of the frame's shorter side, for example 0.16 × 834.6 ≈ 133.5
        // px.
        canvas.drawLine(frameRect.left, frameRect.top, frameRect.left, frameRect.top + len, cornerPaint);

        // Top-right
        canvas.drawLine(frameRect.right, frameRect.top, frameRect.right - len, frameRect.top, cornerPaint);
        canvas.drawLine(frameRect.right, frameRect.top, frameRect.right, frameRect.top + len, cornerPaint);

        // Bottom-left
        canvas.drawLine(frameRect.left, frameRect.bottom, frameRect.left + len, frameRect.bottom, cornerPaint);
        canvas.drawLine(frameRect.left, frameRect.bottom, frameRect.left, frameRect.bottom - len, cornerPaint);

        // Bottom-right
        canvas.drawLine(frameRect.right, frameRect.bottom, frameRect.right - len, frameRect.bottom, cornerPaint);
        canvas.drawLine(frameRect.right, frameRect.bottom, frameRect.right, frameRect.bottom - len, cornerPaint);

        // Optional candidate highlight
        if (!candidateRect.isEmpty()) {
            // Drawn above the frame fill and corner marks, but below the scan line.
            canvas.drawRoundRect(candidateRect, dpToPx(6), dpToPx(6), candidatePaint);
        }

        // Animated scan line
        float topOffset = frameRect.top + dpToPx(18);
        float travel = frameRect.height() - dpToPx(36);
        float y = topOffset + travel * progress;

        // The ends are inset by 20 dp so the line does not touch the rounded sides.
        float xStart = frameRect.left + dpToPx(20);
        float xEnd = frameRect.right - dpToPx(20);

        canvas.drawLine(xStart, y, xEnd, y, scanLinePaint);
    }
}
