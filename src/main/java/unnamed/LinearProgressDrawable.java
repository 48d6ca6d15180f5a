/*
 * Draws a horizontal progress track and its indicator onto an Android Canvas, as either a straight
 * stroke or a wave that follows a cached path. drawTrack runs first for each frame: it centres and
 * clips the canvas, scales thicknesses by the show or hide fraction, and rebuilds the path through
 * reset when the width changes. drawIndicator and drawIndicatorSegment then set the indeterminate
 * flag and hand off to drawSegmentPair, which turns fractions into pixels and draws a stroke or,
 * for very short spans, clipped caps through drawRoundedSegment.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Pair;

import com.google.android.material.progressindicator.LinearProgressIndicatorSpec;

public final class LinearProgressDrawable extends IndicatorDrawer {
    /**
     * Bounds width from the last drawTrack; positions are computed from 0 to width and then
     * shifted by -width / 2 to the centred origin.
     */
    public float width;
    public float strokeSize;
    public float startRadius;
    public float endRadius;
    /**
     * Holds the last wavelength used for a wave, not an index; a change makes drawSegmentPair call
     * reset.
     */
    public int lastIndicatorIndex;
    /**
     * Set by drawTrack to 1, or to the hide fraction with hide style 3, and read by
     * drawSegmentPair when remapping fractions.
     */
    public float animationFraction;
    /**
     * The start and end caps; drawSegmentPair resets and repositions both on every call.
     */
    public Pair segments;
    /**
     * Selects the wavelength and is passed to spec.b; it must be set before drawSegmentPair so
     * that a reset triggered there reads the current value.
     */
    public boolean indeterminate;
    public float trackSize;
    /**
     * Pixel length of one wave cycle, chosen so that a whole number of cycles fills the width.
     */
    public float waveLength;

    @Override
    public final void drawTrack(Canvas canvas, Rect bounds, float fraction, boolean showing, boolean hiding) {
        // Only a width change rebuilds the path.
        if (this.width != (float) bounds.width()) {
            this.width = (float) bounds.width();
            this.reset();
        }

        float totalThickness = this.getTotalThickness();
        float centerX = bounds.width() / 2.0F + (float) bounds.left;
        float centerY = bounds.height() / 2.0F + (float) bounds.top;
        // Horizontally the origin lands at the centre; vertically it goes to the centre plus half
        // of any height beyond totalThickness, and never upward.
        canvas.translate(centerX, Math.max(0.0F, (bounds.height() - totalThickness) / 2.0F) + centerY);
        LinearProgressIndicatorSpec spec = (LinearProgressIndicatorSpec) this.spec;
        if (spec.s) {
            canvas.scale(-1.0F, 1.0F);
        }

        float halfWidth = this.width / 2.0F;
        float halfThickness = totalThickness / 2.0F;
        canvas.clipRect(-halfWidth, -halfThickness, halfWidth, halfThickness);
        int trackThickness = spec.a;
        this.strokeSize = trackThickness * fraction;
        // trackThickness / 2 is integer division, so a thickness of 5 limits the start radius to
        // 2, while the end radius below is limited by 5 / 2.0 = 2.5.
        this.startRadius = Math.min(trackThickness / 2, spec.a()) * fraction;
        this.trackSize = spec.l * fraction;
        this.endRadius = Math.min(spec.a / 2.0F, spec.e()) * fraction;
        // The flip picks which edge the track grows from, and the translate by (1 - fraction) * a
        // / 2 keeps that edge at a / 2: with a = 8 at fraction 0.5 the 4 px stroke moves down 2
        // px.
        if (showing || hiding) {
            if (showing && spec.g == 2 || hiding && spec.h == 1) {
                canvas.scale(1.0F, -1.0F);
            }

            if (showing || hiding && spec.h != 3) {
                canvas.translate(0.0F, (1.0F - fraction) * spec.a / 2.0F);
            }
        }

        // With hide style 3 the translate above is skipped and the fraction is passed to
        // drawSegmentPair instead; every other case stores 1.
        if (hiding && spec.h == 3) {
            this.animationFraction = fraction;
        } else {
            this.animationFraction = 1.0F;
        }

    }

    @Override
    public final void drawStopIndicator(int color, int alpha, Canvas canvas, Paint paint) {
        int stopColor = ColorUtils.modulateAlpha(color, alpha);
        // Cleared so the flag left for later draws reads as determinate.
        this.indeterminate = false;
        LinearProgressIndicatorSpec spec = (LinearProgressIndicatorSpec) this.spec;
        int size = Math.min(spec.t, spec.a);
        // Nothing is drawn when either size is 0 or the modulated color is 0.
        if (size > 0 && stopColor != 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(stopColor);
            Integer padding = spec.u;
            float offset;
            // The dot's centre sits offset pixels in from the right end: with width 200, no
            // padding and strokeSize 8, x = 100 - 4 = 96.
            if (padding != null) {
                float paddingValue = padding.floatValue();
                offset = spec.t / 2.0F + paddingValue;
            } else {
                offset = this.strokeSize / 2.0F;
            }

            float[] position = new float[]{this.width / 2.0F - offset, 0.0F};
            IndicatorSegment segment = new IndicatorSegment(position, new float[]{1.0F, 0.0F});
            float stopSize = size;
            // Length and thickness both equal size, and the corner radius is startRadius scaled by
            // size / strokeSize.
            this.drawRoundedSegment(canvas, paint, segment, stopSize, stopSize, this.startRadius * stopSize / this.strokeSize, null, 0.0F, 0.0F, 0.0F, false);
        }
    }

    @Override
    public final void drawIndicator(Canvas canvas, Paint paint, IndicatorDrawParams params, int alpha) {
        int color = ColorUtils.modulateAlpha(params.color, alpha);
        this.indeterminate = params.indeterminate;
        float startFraction = params.startFraction;
        float endFraction = params.endFraction;
        int gapSize = params.gapSize;
        // The one gap size serves both ends, and wavy is true so the wave can be drawn.
        this.drawSegmentPair(canvas, paint, startFraction, endFraction, color, gapSize, gapSize, params.amplitudeFraction, params.phaseFraction, true);
    }

    @Override
    public final void drawIndicatorSegment(Canvas canvas, Paint paint, float startFraction, float endFraction, int color, int alpha, int gapSize) {
        int blendedColor = ColorUtils.modulateAlpha(color, alpha);
        this.indeterminate = false;
        // Amplitude 0 and wavy false keep this segment flat.
        this.drawSegmentPair(canvas, paint, startFraction, endFraction, blendedColor, gapSize, gapSize, 0.0F, 0.0F, false);
    }

    @Override
    public final void reset() {
        Path path = this.measurePath;
        path.rewind();
        LinearProgressIndicatorSpec spec = (LinearProgressIndicatorSpec) this.spec;
        // spec.b decides between a wave and a single straight line across the width.
        if (spec.b(this.indeterminate)) {
            int wavelength = this.indeterminate ? spec.j : spec.k;
            float width = this.width;
            // Cycles is truncated and waveLength stretched to fit: width 200 and wavelength 30
            // give 6 cycles of 33.33 px.
            int cycles = (int) (width / wavelength);
            this.waveLength = width / cycles;
            // Each cycle spans two units: a rise to 1 and a fall back to 0, later scaled to the wavelength.
            for (int cycle = 0; cycle <= cycles; cycle++) {
                // The loop runs cycles + 1 times, one cycle longer than the width, so
                // drawSegmentPair can slide along it by a phase.
                int x = cycle * 2;
                float peak = x + 1;
                // Each control point shares its endpoint's y, so every crest and trough has a flat
                // tangent.
                path.cubicTo(x + 0.48F, 0.0F, peak - 0.48F, 1.0F, peak, 1.0F);
                float end = x + 2;
                path.cubicTo(peak + 0.48F, 1.0F, end - 0.48F, 0.0F, end, 0.0F);
            }

            Matrix matrix = this.matrix;
            matrix.reset();
            // Each 2-unit cycle becomes waveLength wide, and y maps through -2y + 1, so 0 becomes
            // 1 and 1 becomes -1, leaving the wave between -1 and 1.
            matrix.setScale(this.waveLength / 2.0F, -2.0F);
            matrix.postTranslate(0.0F, 1.0F);
            path.transform(matrix);
        } else {
            path.lineTo(this.width, 0.0F);
        }

        this.pathMeasure.setPath(path, false);
    }

    /**
     * Turns start and end fractions of the track into pixel positions and draws the span between
     * them; startGap and endGap are pixel gaps that shrink to 0 as the span reaches a track end.
     */
    public final void drawSegmentPair(Canvas canvas, Paint paint, float startFraction, float endFraction, int color, int startGap, int endGap, float amplitudeFraction, float phaseFraction, boolean wavy) {
        Pair segments = this.segments;
        float clampedStart = MathUtils.clamp(startFraction, 0.0F, 1.0F);
        float clampedEnd = MathUtils.clamp(endFraction, 0.0F, 1.0F);
        float start = InterpolationUtils.lerp(1.0F - this.animationFraction, 1.0F, clampedStart);
        float end = InterpolationUtils.lerp(1.0F - this.animationFraction, 1.0F, clampedEnd);
        // The start gap ramps in over the first 1 % of the track: gap 4 at start 0.005 gives 2 px,
        // and from 0.01 onward the full 4 px.
        int startShift = (int) (MathUtils.clamp(start, 0.0F, 0.01F) * startGap / 0.01F);
        // Mirrored at the far end: the gap is full up to 0.99 and fades to 0 at 1, so gap 4 at end
        // 0.995 gives 2 px.
        int endShift = (int) ((1.0F - MathUtils.clamp(end, 0.99F, 1.0F)) * endGap / 0.01F);
        float width = this.width;
        int startPx = (int) (start * width + startShift);
        int endPx = (int) (end * width - endShift);
        float startCornerRadius = this.startRadius;
        float endRadius = this.endRadius;
        float endCornerRadius;
        // The blend value runs from 0 at the track edge to 1 once that end is maxRadius pixels in;
        // width 200 and radii 2 and 6 give limit 0.03, so startPx 3 gives 0.5.
        if (startCornerRadius != endRadius) {
            float maxRadius = Math.max(startCornerRadius, endRadius);
            float totalWidth = this.width;
            float limit = maxRadius / totalWidth;
            startCornerRadius = InterpolationUtils.lerp(this.startRadius, this.endRadius, MathUtils.clamp(startPx / totalWidth, 0.0F, limit) / limit);
            float currentWidth = this.width;
            endCornerRadius = InterpolationUtils.lerp(this.startRadius, this.endRadius, MathUtils.clamp((currentWidth - endPx) / currentWidth, 0.0F, limit) / limit);
        } else {
            endCornerRadius = startCornerRadius;
        }

        float offset = -this.width / 2.0F;
        LinearProgressIndicatorSpec spec = (LinearProgressIndicatorSpec) this.spec;
        boolean drawWave = spec.b(this.indeterminate) && wavy && amplitudeFraction > 0.0F;

        // A reversed span, with startPx above endPx, draws nothing.
        if (startPx <= endPx) {
            // The cap centres sit one corner radius inside each pixel end.
            float startX = startPx + startCornerRadius;
            float endX = endPx - endCornerRadius;
            float startDiameter = startCornerRadius * 2.0F;
            float endDiameter = endCornerRadius * 2.0F;
            paint.setColor(color);
            paint.setAntiAlias(true);
            paint.setStrokeWidth(this.strokeSize);
            ((IndicatorSegment) segments.first).reset();
            ((IndicatorSegment) segments.second).reset();
            ((IndicatorSegment) segments.first).shiftX(startX + offset);
            ((IndicatorSegment) segments.second).shiftX(endX + offset);
            // endX + endCornerRadius equals endPx and startX + startCornerRadius equals startPx
            // plus the start diameter, so this is a span at the left edge shorter than its start
            // cap, drawn as that cap clipped to the end cap.
            if (startPx == 0 && endX + endCornerRadius < startX + startCornerRadius) {
                IndicatorSegment first = (IndicatorSegment) segments.first;
                float stroke = this.strokeSize;
                this.drawRoundedSegment(canvas, paint, first, startDiameter, stroke, startCornerRadius, (IndicatorSegment) segments.second, endDiameter, stroke, endCornerRadius, true);
            } else if (startX - startCornerRadius > endX - endCornerRadius) {
                IndicatorSegment second = (IndicatorSegment) segments.second;
                float stroke = this.strokeSize;
                this.drawRoundedSegment(canvas, paint, second, endDiameter, stroke, endCornerRadius, (IndicatorSegment) segments.first, startDiameter, stroke, startCornerRadius, false);
            } else {
                paint.setStyle(Paint.Style.STROKE);
                Paint.Cap cap;
                if (spec.c()) {
                    cap = Paint.Cap.ROUND;
                } else {
                    cap = Paint.Cap.BUTT;
                }

                paint.setStrokeCap(cap);
                if (!drawWave) {
                    float[] startPosition = ((IndicatorSegment) segments.first).position;
                    float startPosX = startPosition[0];
                    float startPosY = startPosition[1];
                    float[] endPosition = ((IndicatorSegment) segments.second).position;
                    canvas.drawLine(startPosX, startPosY, endPosition[0], endPosition[1], paint);
                } else {
                    float currentWidth = this.width;
                    // Fractions of width for the cap centres, later turned into distances along
                    // the measured path.
                    float startPathFraction = startX / currentWidth;
                    float endPathFraction = endX / currentWidth;
                    int wavelength;
                    if (this.indeterminate) {
                        wavelength = spec.j;
                    } else {
                        wavelength = spec.k;
                    }

                    if (wavelength != this.lastIndicatorIndex) {
                        this.lastIndicatorIndex = wavelength;
                        this.reset();
                    }

                    Path drawPath = this.drawPath;
                    drawPath.rewind();
                    float translateX = -this.width / 2.0F;
                    boolean wavyEffect = spec.b(this.indeterminate);
                    if (wavyEffect) {
                        // Shift along the wave path by the phase, keeping room for one extra cycle.
                        float totalWidth = this.width;
                        float waveLength = this.waveLength;
                        float cycles = totalWidth / waveLength;
                        float phaseShift = phaseFraction / cycles;
                        // The path holds cycles + 1 equal cycles, so a fraction f maps to (f +
                        // phase / cycles) * cycles / (cycles + 1): with width 200, waveLength 40
                        // and phase 0.5, f = 0 becomes 0.1 * 5 / 6 = 0.083, half a cycle in.
                        float scale = cycles / (cycles + 1.0F);
                        startPathFraction = (startPathFraction + phaseShift) * scale;
                        endPathFraction = (endPathFraction + phaseShift) * scale;
                        // Moving left by the phase in pixels, 20 px in that example, puts the slid
                        // piece back over its track position.
                        translateX -= waveLength * phaseFraction;
                    }

                    PathMeasure measure = this.pathMeasure;
                    float startDistance = measure.getLength() * startPathFraction;
                    float endDistance = measure.getLength() * endPathFraction;
                    measure.getSegment(startDistance, endDistance, drawPath, true);
                    IndicatorSegment first = (IndicatorSegment) segments.first;
                    first.reset();
                    // The caps take their position and tangent from the path, so they sit on the
                    // wave ends and tilt with it.
                    measure.getPosTan(startDistance, first.position, first.tangent);
                    IndicatorSegment second = (IndicatorSegment) segments.second;
                    second.reset();
                    measure.getPosTan(endDistance, second.position, second.tangent);
                    Matrix matrix = this.matrix;
                    matrix.reset();
                    matrix.setTranslate(translateX, 0.0F);
                    first.shiftX(translateX);
                    second.shiftX(translateX);
                    if (wavyEffect) {
                        // The path's y spans -1 to 1, so amplitude is half the crest-to-trough
                        // height; the caps are scaled the same way so they stay on the line.
                        float amplitude = this.trackSize * amplitudeFraction;
                        matrix.postScale(1.0F, amplitude);
                        first.scaleY(amplitude);
                        second.scaleY(amplitude);
                    }

                    drawPath.transform(matrix);
                    canvas.drawPath(drawPath, paint);
                }

                // With butt caps, rounded rects are added at each end whose centre lies inside the
                // track and whose radius is positive.
                if (!spec.c()) {
                    if (startX > 0.0F && startCornerRadius > 0.0F) {
                        this.drawRoundedSegment(canvas, paint, (IndicatorSegment) segments.first, startDiameter, this.strokeSize, startCornerRadius, null, 0.0F, 0.0F, 0.0F, false);
                    }

                    if (endX < this.width && endCornerRadius > 0.0F) {
                        this.drawRoundedSegment(canvas, paint, (IndicatorSegment) segments.second, endDiameter, this.strokeSize, endCornerRadius, null, 0.0F, 0.0F, 0.0F, false);
                    }
                }
            }
        }

    }

    /**
     * Fills a rounded rect of length by min(thickness, strokeSize), centred on the segment and
     * turned to its tangent. When clipSegment is given, drawing is first clipped to clipSegment's
     * rounded rect, so only the overlap of the two caps shows; save and restore undo the clip and
     * the transforms.
     */
    public final void drawRoundedSegment(Canvas canvas, Paint paint, IndicatorSegment segment, float length, float thickness, float cornerRadius, IndicatorSegment clipSegment, float clipLength, float clipThickness, float clipCornerRadius, boolean clipAtStart) {
        float height = Math.min(thickness, this.strokeSize);
        float left = -length / 2.0F;
        float top = -height / 2.0F;
        float right = length / 2.0F;
        float bottom = height / 2.0F;
        RectF rect = new RectF(left, top, right, bottom);
        paint.setStyle(Paint.Style.FILL);
        canvas.save();
        if (clipSegment != null) {
            float[] clipTangent = clipSegment.tangent;
            float[] clipPosition = clipSegment.position;
            float clipHeight = Math.min(clipThickness, this.strokeSize);
            // The clip radius is clipCornerRadius scaled by clipHeight / strokeSize, but never
            // more than half the clip length.
            float clipRadius = Math.min(clipLength / 2.0F, clipCornerRadius * clipHeight / this.strokeSize);
            RectF fillRect = new RectF();
            if (clipAtStart) {
                // If the clip's left edge lies right of the segment's, the clip moves left by half
                // the gap and grows by all of it: a clip at 10 with radius 3 and length 6, and a
                // segment at 5 with radius 3, give overlap 5, a centre of 7.5 and length 11, so
                // both left edges meet at 2.
                float overlap = clipPosition[0] - clipRadius - (segment.position[0] - cornerRadius);
                if (overlap > 0.0F) {
                    clipSegment.shiftX(-overlap / 2.0F);
                    clipLength += overlap;
                }

                // Squares off the segment's right half, the side toward the clip.
                fillRect.set(0.0F, top, right, bottom);
            } else {
                // Mirrored for the right edges: a negative overlap moves the clip right and
                // lengthens it.
                float overlap = clipPosition[0] + clipRadius - (segment.position[0] + cornerRadius);
                if (overlap < 0.0F) {
                    clipSegment.shiftX(-overlap / 2.0F);
                    clipLength -= overlap;
                }

                fillRect.set(left, top, 0.0F, bottom);
            }

            RectF clipRect = new RectF(-clipLength / 2.0F, -clipHeight / 2.0F, clipLength / 2.0F, clipHeight / 2.0F);
            // The clip is set in the clip segment's rotated frame, and that frame is undone before
            // moving into the segment's own frame to draw.
            canvas.translate(clipPosition[0], clipPosition[1]);
            canvas.rotate(IndicatorDrawer.computeAngle(clipTangent));
            Path clipPath = new Path();
            clipPath.addRoundRect(clipRect, clipRadius, clipRadius, Path.Direction.CCW);
            canvas.clipPath(clipPath);
            canvas.rotate(-IndicatorDrawer.computeAngle(clipTangent));
            canvas.translate(-clipPosition[0], -clipPosition[1]);
            float[] position = segment.position;
            canvas.translate(position[0], position[1]);
            canvas.rotate(IndicatorDrawer.computeAngle(segment.tangent));
            canvas.drawRect(fillRect, paint);
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        } else {
            float[] position = segment.position;
            canvas.translate(position[0], position[1]);
            canvas.rotate(IndicatorDrawer.computeAngle(segment.tangent));
            canvas.drawRoundRect(rect, cornerRadius, cornerRadius, paint);
        }

        canvas.restore();
    }

    public LinearProgressDrawable(IndicatorSpec spec) {
        super(spec);
    }
}
