/*
 * A Material shape drawable that draws one line of text centred in its bounds, with its own scale,
 * pivot and alpha. draw scales about the pivot, shifts sideways by computeTextOffset and up by the
 * corner geometry, paints the shape and then the text with the text helper's paint. When
 * shapeFollowsBounds is set, each bounds change swaps the bottom edge for a marker edge shifted by
 * the same offset, clamped to the width. The intrinsic width is the padded text width and the
 * height is the text size, each with a minimum.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.shape.MarkerEdgeTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.OffsetEdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class ShapedTextDrawable extends MaterialShapeDrawable implements TextHelperHost {
	public CharSequence text;
	public final Context context;
	public final TextPaintHelper textHelper = new TextPaintHelper(this);
	public final DelegateCallback textDelegate = new DelegateCallback(this, (byte) 1);
	public final Rect textBounds = new Rect();
	public int offset;
	public int minWidth;
	public int horizontalPadding;
	public int inset;
	public int cornerRadius;
	public int minHeight;
	public final Paint.FontMetrics fontMetrics = new Paint.FontMetrics();
	public float scaleX = 1;
	public float scaleY = 1;
	public float pivotX = 0.5f;
	public float pivotY = 0.5f;
	public float alpha = 1;
	public boolean shapeFollowsBounds;

	public ShapedTextDrawable(Context context, int attrs) {
		super(context, null, 0, attrs);
		this.context = context;
		textHelper.textPaint.density = context.getResources().getDisplayMetrics().density;
		// Centre alignment makes draw's x coordinate, bounds.centerX(), the middle of the text.
		textHelper.textPaint.setTextAlign(Paint.Align.CENTER);
	}

	/**
	 * Returns the sideways shift that keeps the drawable inside textBounds after inset and offset:
	 * a negative overflow past the right edge first, else a positive gap on the left, else 0.
	 * textBounds.right 100, bounds.right 110, inset 5 and offset 0 give -15.
	 */
	public final float computeTextOffset() {
		Rect bounds = textBounds;
		int dx = bounds.right - getBounds().right - inset - offset;
		if (dx < 0) {
			return dx;
		}

		dx = bounds.left - getBounds().left - inset + offset;
		if (dx > 0) {
			return dx;
		}

		return 0;
	}

	public final OffsetEdgeTreatment createTextShape() {
		float textOffset = -computeTextOffset();
		// Clamp the offset so that it stays within the bounds.
		float dx =
			(float)
				((getBounds().width() - cornerRadius * Math.sqrt(2)) / 2.0);
		// Width 100 and cornerRadius 10 give a limit of about 42.9, so a shift of 60 becomes 42.9.
		textOffset = Math.min(Math.max(textOffset, -dx), dx);
		return new OffsetEdgeTreatment(new MarkerEdgeTreatment(cornerRadius), textOffset);
	}

	@Override
	public void draw(Canvas canvas) {
		canvas.save();

		float textOffset = computeTextOffset();
		// Moves the drawing up by (sqrt 2 - 1) times cornerRadius, about 4.14 for a radius of 10.
		float circleOffset = - (float) (Math.sqrt(2) * cornerRadius - cornerRadius);

		// Pivot values are fractions of the bounds, so 0.5 and 0.5 scale about the centre.
		canvas.scale(
			scaleX,
			scaleY,
			getBounds().left + getBounds().width() * pivotX,
			getBounds().top + getBounds().height() * pivotY);
		// Comes after the scale, so these shifts are scaled too.
		canvas.translate(textOffset, circleOffset);
		super.draw(canvas);

		if (text != null) {
			Rect bounds = getBounds();
			textHelper.textPaint.getFontMetrics(fontMetrics);
			// Puts the text's vertical middle on the bounds' centre: ascent -20, descent 5 and
			// centerY 50 give 57.5, cut to 57.
			int y = (int) (bounds.centerY() - (fontMetrics.descent + fontMetrics.ascent) / 2);
			if (textHelper.textAppearance != null) {
				// The drawable state is copied first so that state-dependent colours in
				// updateDrawState match this drawable.
				textHelper.textPaint.drawableState = this.getState();

				// Apply the text appearance to the paint.
				TextAppearance textAppearance = textHelper.textAppearance;

				TextPaint textPaint = textHelper.textPaint;
				TextAppearanceFontCallback textAppearanceFont = textHelper.fontCallback;
				textAppearance.updateDrawState(context, textPaint, textAppearanceFont);

				// Fade the text with the configured alpha.
				textHelper.textPaint.setAlpha((int) (255 * alpha));
			}
			CharSequence text = this.text;
			canvas.drawText(text, 0, text.length(), bounds.centerX(), y, textHelper.textPaint);
		}

		// Undoes the scale and the shift so later drawing on the canvas is unaffected.
		canvas.restore();
	}

	@Override
	public int getIntrinsicWidth() {
		// Horizontal padding on both sides plus the measured text width.
		float width = horizontalPadding * 2;
		if (text != null) {
			// Padding 8 and text width 40 give 56, which minWidth 64 raises to 64.
			width += textHelper.measureTextWidth(text.toString());
		}
		return (int) Math.max(width, minWidth);
	}

	@Override
	public int getIntrinsicHeight() {
		// Padding is not added here; the height is the text size, raised to minHeight if smaller.
		return (int)
				Math.max(textHelper.textPaint.getTextSize(), (float) minHeight);
	}

	@Override
	public void onBoundsChange(Rect bounds) {
		super.onBoundsChange(bounds);

		// Only then is the bottom edge rebuilt, so the clamp in createTextShape uses the new
		// width.
		if (shapeFollowsBounds) {
			ShapeAppearanceModel.Builder builder = getShapeAppearanceModel().toBuilder();
			builder.setBottomEdge(createTextShape());
			setShapeAppearanceModel(builder.build());
		}
	}
}
