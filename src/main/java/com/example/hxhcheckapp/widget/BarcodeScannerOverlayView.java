/*
 * Draws a scanner overlay on top of a camera preview: a dimmed mask around a centered frame, white
 * corner brackets, an optional rounded box around a detected candidate, and a horizontal gradient
 * line inside the frame. onSizeChanged and setSquareFrame first recompute frameRect and then
 * rebuild the line shader. The shader spans the frame's left and right edges, so these two steps
 * must run in that order. An animator is created when the view is attached and cancelled when it
 * is detached. onDraw reads frameRect, candidateRect and scanProgress on every frame.
 */
package com.example.hxhcheckapp.widget;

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

import com.example.hxhcheckapp.R;

import unnamed.ScanAnimatorUpdateListener;

public class BarcodeScannerOverlayView extends View {
    public static final int NO_FLAGS = 0;

    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint candidatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint frameFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint scanLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Frame area in view pixels; it is empty until a positive size is known, and onDraw skips all
     * drawing while it is empty.
     */
    public final RectF frameRect = new RectF();
    public final RectF candidateRect = new RectF();

    public ValueAnimator scanAnimator;
    // Scan line position within the frame (0..1), driven by the animator's update listener
    public float scanProgress;
    /**
     * Chooses between a square frame and a wide, shorter one; changing it through setSquareFrame
     * recomputes the layout at once.
     */
    public boolean squareFrame = false;

    public BarcodeScannerOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    public BarcodeScannerOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints();
    }

    public final float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public final void initPaints() {
        // Without this, a plain View may skip onDraw entirely, and no overlay would appear.
        setWillNotDraw(false);

        maskPaint.setColor(getContext().getColor(R.color.scanner_mask));
        maskPaint.setStyle(Paint.Style.FILL);

        frameFillPaint.setColor(getContext().getColor(R.color.scanner_frame_fill));
        frameFillPaint.setStyle(Paint.Style.FILL);

        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(dpToPx(3f));
        cornerPaint.setStrokeCap(Paint.Cap.ROUND);
        cornerPaint.setStrokeJoin(Paint.Join.ROUND);
        cornerPaint.setPathEffect(new CornerPathEffect(dpToPx(10f)));

        candidatePaint.setColor(getContext().getColor(R.color.scanner_candidate_border));
        candidatePaint.setStyle(Paint.Style.STROKE);
        candidatePaint.setStrokeWidth(dpToPx(2f));
        candidatePaint.setStrokeCap(Paint.Cap.ROUND);
        candidatePaint.setStrokeJoin(Paint.Join.ROUND);

        scanLinePaint.setStyle(Paint.Style.STROKE);
        scanLinePaint.setStrokeWidth(dpToPx(2f));
        scanLinePaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /**
     * A zero or negative size leaves the frame empty, which in turn makes both the shader update
     * and onDraw return early.
     */
    public final void updateFrameRect(int width, int height) {
        if (width <= 0 || height <= 0) {
            frameRect.setEmpty();
            return;
        }

        // The side margin is 8% of the width but never less than 28dp. For example, at width 1080
        // and density 2.625: max(73.5, 86.4) = 86.4, so the frame width before clamping is 1080 -
        // 172.8 = 907.2.
        float side = Math.max(dpToPx(28f), width * 0.08f);
        float frameWidth;
        float frameHeight;
        if (squareFrame) {
            frameWidth = Math.min(width - side * 2f, height * 0.52f);
            // The 240dp floor wins over the width and height limits, so on a very narrow view the
            // square can overflow the side margins.
            frameWidth = Math.max(dpToPx(240f), frameWidth);
            frameHeight = frameWidth;
        } else {
            frameWidth = width - side * 2f;
            // Height is 58% of the width, but at least 180dp and at most 45% of the view height.
            // With width 907.2, height 1920 and density 2.625 this gives min(864, max(472.5,
            // 526.2)) = 526.2.
            frameHeight = Math.min(height * 0.45f, Math.max(dpToPx(180f), frameWidth * 0.58f));
        }

        float left = (width - frameWidth) / 2f;
        float top = height * 0.48f - frameHeight / 2f;
        frameRect.set(left, top, left + frameWidth, top + frameHeight);
    }

    public final void updateScanLineShader() {
        if (frameRect.isEmpty()) return;

        // The gradient runs across the frame's width, transparent at both ends and opaque in the
        // middle, so the scan line fades out toward the edges. It must be rebuilt whenever
        // frameRect moves.
        LinearGradient gradient = new LinearGradient(
                frameRect.left,
                0f,
                frameRect.right,
                0f,
                new int[]{Color.TRANSPARENT, getContext().getColor(R.color.scanner_candidate_border), Color.TRANSPARENT},
                new float[]{0f, 0.5f, 1f},
                Shader.TileMode.CLAMP
        );
        scanLinePaint.setShader(gradient);
    }

    public void setSquareFrame(boolean squareFrame) {
        this.squareFrame = squareFrame;
        updateFrameRect(getWidth(), getHeight());
        updateScanLineShader();
        invalidate();
    }

    /**
     * Returns a copy, so callers cannot change the internal frame.
     */
    public RectF getFrameRect() {
        return new RectF(frameRect);
    }

    /**
     * A null or empty rectangle clears the candidate box. Otherwise the values are copied into the
     * view's own rect, so later changes to the caller's rect have no effect.
     */
    public void setCandidateRect(RectF rect) {
        if (rect == null || rect.isEmpty()) {
            candidateRect.setEmpty();
        } else {
            candidateRect.set(rect);
        }
        invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Guards against a second start if the view is attached again while an animator still
        // exists.
        if (scanAnimator != null) return;

        scanAnimator = ValueAnimator.ofFloat(0f, 1f);
        scanAnimator.setDuration(1900L);
        scanAnimator.setRepeatCount(ValueAnimator.INFINITE);
        // With REVERSE, the value goes 0 to 1 and then back to 1 to 0, so the line sweeps down and
        // then up, each pass lasting 1.9 seconds.
        scanAnimator.setRepeatMode(ValueAnimator.REVERSE);
        scanAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scanAnimator.addUpdateListener(new ScanAnimatorUpdateListener(this, (byte) 1));
        scanAnimator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        // Cancelling and clearing the animator here lets the next attach create a fresh one.
        if (scanAnimator != null) {
            scanAnimator.cancel();
            scanAnimator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateFrameRect(w, h);
        updateScanLineShader();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (frameRect.isEmpty()) return;

        // These four rectangles cover the space above, below, left of and right of the frame,
        // leaving the frame itself undimmed.
        canvas.drawRect(0f, 0f, getWidth(), frameRect.top, maskPaint);
        canvas.drawRect(0f, frameRect.bottom, getWidth(), getHeight(), maskPaint);
        canvas.drawRect(0f, frameRect.top, frameRect.left, frameRect.bottom, maskPaint);
        canvas.drawRect(frameRect.right, frameRect.top, getWidth(), frameRect.bottom, maskPaint);

        canvas.drawRoundRect(frameRect, dpToPx(12f), dpToPx(12f), frameFillPaint);

        // Each corner bracket is 16% of the frame's shorter side. For a 907.2 by 526.2 frame, that
        // is 84.2 pixels.
        float corner = Math.min(frameRect.width(), frameRect.height()) * 0.16f;
        canvas.drawLine(frameRect.left, frameRect.top, frameRect.left + corner, frameRect.top, cornerPaint);
        canvas.drawLine(frameRect.left, frameRect.top, frameRect.left, frameRect.top + corner, cornerPaint);
        canvas.drawLine(frameRect.right, frameRect.top, frameRect.right - corner, frameRect.top, cornerPaint);
        canvas.drawLine(frameRect.right, frameRect.top, frameRect.right, frameRect.top + corner, cornerPaint);
        canvas.drawLine(frameRect.left, frameRect.bottom, frameRect.left + corner, frameRect.bottom, cornerPaint);
        canvas.drawLine(frameRect.left, frameRect.bottom, frameRect.left, frameRect.bottom - corner, cornerPaint);
        canvas.drawLine(frameRect.right, frameRect.bottom, frameRect.right - corner, frameRect.bottom, cornerPaint);
        canvas.drawLine(frameRect.right, frameRect.bottom, frameRect.right, frameRect.bottom - corner, cornerPaint);

        if (!candidateRect.isEmpty()) {
            canvas.drawRoundRect(candidateRect, dpToPx(6f), dpToPx(6f), candidatePaint);
        }

        float linePadding = dpToPx(18f);
        // The line moves between 18dp below the top and 18dp above the bottom. At density 2.625
        // the padding is 47.25, so for a frame of height 526.2 the travel is 431.7; at progress
        // 0.5, lineY is top + 47.25 + 215.85.
        float lineY = frameRect.top + linePadding + (frameRect.height() - linePadding * 2f) * scanProgress;
        canvas.drawLine(frameRect.left + dpToPx(20f), lineY, frameRect.right - dpToPx(20f), lineY, scanLinePaint);
    }
}
