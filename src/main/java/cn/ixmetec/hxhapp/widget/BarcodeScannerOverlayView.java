/*
 * Draws a barcode-scanner viewfinder over its content: it darkens everything outside a centred
 * frame, fills the frame with a rounded rectangle, strokes its four corners, outlines an optional
 * candidate rectangle and sweeps a horizontal scan line up and down inside it. The frame is
 * recomputed by updateFrameRect, and updateScanGradient must run after it because the gradient
 * spans the frame's left and right edges; onSizeChanged and setSquareFrame both call them in that
 * order. An animator created on attach and cancelled on detach writes scanProgress and triggers
 * each redraw. getFrameRect hands out a copy so callers can map the frame without changing it.
 */
package cn.ixmetec.hxhapp.widget;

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

public class BarcodeScannerOverlayView extends View {

    public static final int DEFAULT_MODE = 0;

    public final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint candidatePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint scanLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Frame in view pixels; when it is empty, onDraw draws nothing and updateScanGradient returns
     * early.
     */
    public final RectF frameRect = new RectF();
    /**
     * Outline in view pixels, set through setCandidateRect; it is drawn only when non-empty.
     */
    public final RectF candidateRect = new RectF();
    /**
     * Value from 0 to 1 supplied by the animator; it places the scan line between the frame's top
     * and bottom insets.
     */
    public float scanProgress;
    /**
     * Set only between attach and detach; onDetachedFromWindow cancels it and sets it back to
     * null.
     */
    public ValueAnimator animator;
    /**
     * Chooses between the square layout and the wide layout in updateFrameRect.
     */
    public boolean squareFrame;

    public BarcodeScannerOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        squareFrame = false;
        initPaints();
    }

    public BarcodeScannerOverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        squareFrame = false;
        initPaints();
    }

    public BarcodeScannerOverlayView(Context context) {
        super(context);
        squareFrame = false;
        initPaints();
    }

    /**
     * For example, at density 3, dpToPx(12) gives 36 px.
     */
    public final float dpToPx(float dp) {
        return dp * getResources().getDisplayMetrics().density;
    }

    public final void initPaints() {
        setWillNotDraw(false);//允许调用 onDraw()

        //设置框外蒙版区域画笔
        maskPaint.setColor(getResources().getColor(2131100812, null));
        maskPaint.setStyle(Paint.Style.FILL);


        //框内填充画笔
        int frameStroke = getResources().getColor(2131100813, null);
        framePaint.setColor(frameStroke);
        framePaint.setStyle(Paint.Style.FILL);


        //设置框四个角画笔
        cornerPaint.setColor(Color.WHITE);
        cornerPaint.setStyle(Paint.Style.STROKE);
        cornerPaint.setStrokeWidth(dpToPx(3.0F));
        cornerPaint.setStrokeCap(Paint.Cap.ROUND);//圆角
        cornerPaint.setStrokeJoin(Paint.Join.ROUND);
        cornerPaint.setPathEffect(new CornerPathEffect(dpToPx(10.0F)));//使整个路径上的线条转角变成圆角。


        //候选区域画笔
        candidatePaint.setColor(getResources().getColor(2131100834, null));
        candidatePaint.setStyle(Paint.Style.STROKE);
        candidatePaint.setStrokeWidth(dpToPx(2.0F));
        candidatePaint.setStrokeCap(Paint.Cap.ROUND);
        candidatePaint.setStrokeJoin(Paint.Join.ROUND);


        //扫描线画笔
        scanLinePaint.setStyle(Paint.Style.STROKE);
        scanLinePaint.setStrokeWidth(dpToPx(2.0F));
        scanLinePaint.setStrokeCap(Paint.Cap.ROUND);
    }


    /**
     * Example at 1080x1920 px and density 3: margin = max(84, 86.4) = 86.4. In wide mode, width =
     * 907.2, height = min(1190.4, max(660, 834.6)) = 834.6, left = 86.4 and top = 921.6 - 417.3 =
     * 504.3. In square mode, side = min(907.2, 998.4) = 907.2.
     */
    public final void updateFrameRect(int width, int height) {
        // A size of zero or less, as with getWidth() before the first layout, empties the frame,
        // so the overlay draws nothing until a real size arrives.
        if (width <= 0 || height <= 0) {
            frameRect.setEmpty();
            return;
        }
        float horizontalMargin = Math.max(dpToPx(28.0F), 0.08F * (float) width);
        float frameWidth;
        float frameHeight;
        if (squareFrame) {
            float maxSide = (float) width - horizontalMargin * 2.0F;
            float verticalSide = (float) height * 0.52F;
            float side = Math.min(maxSide, verticalSide);
            // The 240dp minimum takes priority over the margins, so on a view narrower than 240dp
            // plus both margins the frame is wider than the view and left comes out negative.
            frameWidth = Math.max(dpToPx(240.0F), side);
            frameHeight = frameWidth;
        } else {
            frameWidth = (float) width - horizontalMargin * 2.0F;
            float maxHeight = (float) height * 0.62F;
            float preferredHeight = Math.max(dpToPx(220.0F), frameWidth * 0.92F);
            // The height follows 92% of the width with a floor of 220dp, but is capped at 62% of
            // the view height.
            frameHeight = Math.min(maxHeight, preferredHeight);
        }

        float left = ((float) width - frameWidth) / 2.0F;
        // The frame is centred at 48% of the view height, slightly above the middle.
        float top = (float) height * 0.48F - frameHeight / 2.0F;
        frameRect.set(left, top, left + frameWidth, top + frameHeight);
    }


    public final void updateScanGradient() {
        if (frameRect.isEmpty()) {
            return;
        }
        // Both y values are 0, so the gradient varies only along x: transparent at the frame edges
        // and the resource colour at its centre. One shader therefore serves every scan-line
        // height, and CLAMP keeps the edge colour beyond the frame.
        LinearGradient gradient = new LinearGradient(
                frameRect.left,
                0.0F,
                frameRect.right,
                0.0F,
                new int[]{
                        Color.TRANSPARENT,
                        getResources().getColor(2131100774, null),
                        Color.TRANSPARENT
                },
                new float[]{0.0F, 0.5F, 1.0F},
                Shader.TileMode.CLAMP
        );
        scanLinePaint.setShader(gradient);
    }


    public RectF getFrameRect() {
        // A copy, so callers cannot move the frame that onDraw uses.
        return new RectF(frameRect);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Keeps a single animator if the view is attached again without a detach in between.
        if (animator != null) {
            return;
        }

        animator = ValueAnimator.ofFloat(0.0F, 1.0F);
        // With REVERSE, 1900 ms is one pass, so a full down-and-back cycle takes 3800 ms.
        animator.setDuration(1900L);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // 更新扫描线位置并重绘
        animator.addUpdateListener(animation -> {
            scanProgress = (Float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    public final void onDetachedFromWindow() {
        if (animator != null) {
            // Cancelling stops the update callbacks that would keep invalidating a detached view;
            // nulling lets the next attach build a new animator.
            animator.cancel();
            animator = null;
        }
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The frame is empty until onSizeChanged has run with a positive size.
        if (frameRect.isEmpty()) {
            return;
        }

        // 绘制框外蒙版区域
        canvas.drawRect(0.0F, 0.0F, (float) getWidth(), frameRect.top, maskPaint);
        canvas.drawRect(0.0F, frameRect.bottom, (float) getWidth(), (float) getHeight(), maskPaint);
        canvas.drawRect(0.0F, frameRect.top, frameRect.left, frameRect.bottom, maskPaint);
        canvas.drawRect(frameRect.right, frameRect.top, (float) getWidth(), frameRect.bottom, maskPaint);

        // 绘制外框
        canvas.drawRoundRect(frameRect, dpToPx(12.0F), dpToPx(12.0F), framePaint);

        // 计算拐角长度（自动适应大小）
        float cornerRatio = 0.16F; // 拐角占宽度/高度的比例
        // Example: a 907.2x834.6 frame gives corner arms of 834.6 x 0.16 ≈ 133.5 px.
        float cornerLength = Math.min(frameRect.width(), frameRect.height()) * cornerRatio;

        // 左上角
        Canvas canvasTmp1 = canvas;
        float startX1 = frameRect.left;
        float startY1 = frameRect.top;
        float endX1 = frameRect.left + cornerLength;
        float endY1 = frameRect.top;
        Paint paint = cornerPaint;
        canvasTmp1.drawLine(startX1, startY1, endX1, endY1, paint);
        Canvas canvasTmp2 = canvas;

        startX1 = frameRect.left;
        startY1 = frameRect.top;
        endX1 = frameRect.left;
        endY1 = frameRect.top + cornerLength;
        paint = cornerPaint;
        canvasTmp2.drawLine(startX1, startY1, endX1, endY1, paint);

        // 右上角
        canvasTmp1 = canvas;
        startX1 = frameRect.right;
        startY1 = frameRect.top;
        endX1 = frameRect.right - cornerLength;
        endY1 = frameRect.top;
        paint = cornerPaint;
        canvasTmp1.drawLine(startX1, startY1, endX1, endY1, paint);


        canvasTmp2 = canvas;

        startX1 = frameRect.right;
        startY1 = frameRect.top;
        endX1 = frameRect.right;
        endY1 = frameRect.top + cornerLength;
        paint = cornerPaint;
        canvasTmp2.drawLine(startX1, startY1, endX1, endY1, paint);

        // 左下角
        canvasTmp1 = canvas;
        startX1 = frameRect.left;
        startY1 = frameRect.bottom;
        endX1 = frameRect.left + cornerLength;
        endY1 = frameRect.bottom;
        paint = cornerPaint;
        canvasTmp1.drawLine(startX1, startY1, endX1, endY1, paint);


        canvasTmp2 = canvas;

        startX1 = frameRect.left;
        startY1 = frameRect.bottom;
        endX1 = frameRect.left;
        endY1 = frameRect.bottom - cornerLength;
        paint = cornerPaint;
        canvasTmp2.drawLine(startX1, startY1, endX1, endY1, paint);

        // 右下角
        canvasTmp1 = canvas;
        startX1 = frameRect.right;
        startY1 = frameRect.bottom;
        endX1 = frameRect.right - cornerLength;
        endY1 = frameRect.bottom;
        paint = cornerPaint;
        canvasTmp1.drawLine(startX1, startY1, endX1, endY1, paint);


        canvasTmp2 = canvas;

        startX1 = frameRect.right;
        startY1 = frameRect.bottom;
        endX1 = frameRect.right;
        endY1 = frameRect.bottom - cornerLength;
        paint = cornerPaint;
        canvasTmp2.drawLine(startX1, startY1, endX1, endY1, paint);

        // 候选区域
        if (!candidateRect.isEmpty()) {
            canvas.drawRoundRect(candidateRect, dpToPx(6.0F), dpToPx(6.0F), candidatePaint);
        }

        // 绘制动画扫描线
        float scanY = frameRect.top + dpToPx(18.0F) + (frameRect.height() - dpToPx(36.0F)) * scanProgress;
        canvasTmp1 = canvas;
        startX1 = frameRect.left + dpToPx(20.0F);
        startY1 = scanY;
        endX1 = frameRect.right - dpToPx(20.0F);
        endY1 = scanY;
        paint = scanLinePaint;
        canvasTmp1.drawLine(startX1, startY1, endX1, endY1, paint);
    }


    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The frame must be set before the gradient is rebuilt, because the gradient reads the new
        // left and right edges.
        updateFrameRect(w, h);
        updateScanGradient();
    }

    public void setCandidateRect(RectF candidateRect) {
        // A null or empty rectangle clears the outline; otherwise its values are copied into the
        // view's own rectangle, so the caller's object is not kept.
        if (candidateRect == null || candidateRect.isEmpty()) {
            this.candidateRect.setEmpty();
        } else {
            this.candidateRect.set(candidateRect);
        }
        invalidate();
    }

    public void setSquareFrame(boolean squareFrame) {
        this.squareFrame = squareFrame;
        // This uses the current size; if it runs before layout, the frame stays empty until
        // onSizeChanged.
        updateFrameRect(getWidth(), getHeight());
        updateScanGradient();
        invalidate();
    }
}
