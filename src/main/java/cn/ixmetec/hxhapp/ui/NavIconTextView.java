/*
 * Text view for navigation items that draws an optional icon centred below its text. applyDefaults
 * enlarges the bottom padding to make room for the icon, onDraw paints the icon inside that
 * padding, and onMeasure keeps the height large enough for text plus icon. Call setIcon before
 * setIconTint, because the tint applies only to an icon already held.
 */
package cn.ixmetec.hxhapp.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import cn.ixmetec.hxhapp.R;

public class NavIconTextView extends AppCompatTextView {

    public Drawable icon;
    public int iconSize;
    public int iconGap;

    public NavIconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyDefaults();
    }

    public NavIconTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyDefaults();
    }

    public final void applyDefaults() {
        setGravity(Gravity.CENTER);
        iconSize = getResources().getDimensionPixelSize(R.dimen.bottom_nav_icon_size);
        iconGap = getResources().getDimensionPixelSize(R.dimen.bottom_nav_icon_text_gap);

        // Reserve room below the text for the icon
        int topPadding = getResources().getDimensionPixelSize(R.dimen.bottom_nav_text_top_padding);
        // Example: icon 24, gap 4 and top padding 8 give a bottom padding of 36.
        int bottomPadding = iconSize + iconGap + topPadding;
        setPadding(getPaddingLeft(), topPadding, getPaddingRight(), bottomPadding);
    }

    private int getTextHeight() {
        // Only one line height is counted, and none for empty text.
        if (getText().length() == 0) {
            return 0;
        }
        return getLineHeight();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (icon != null) {
            int iconLeft = (getWidth() - iconSize) / 2;
            // The icon starts one gap below where the bottom padding begins; with a height of 100
            // and the numbers above, it spans 68 to 92, leaving 8 below.
            int iconTop = getHeight() - getPaddingBottom() + iconGap;

            canvas.save();
            canvas.translate(iconLeft, iconTop);
            icon.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int textHeight   = getTextHeight();
        int contentH     = iconSize + iconGap + textHeight + getPaddingTop() + getPaddingBottom();

        // The height never drops below what the superclass measured.
        int measuredH    = Math.max(getMeasuredHeight(), contentH);
        setMeasuredDimension(getMeasuredWidth(), measuredH);
    }

    public void setIcon(Drawable iconDrawable) {
        this.icon = iconDrawable;
        if (iconDrawable != null) {
            // Bounds start at the origin with size iconSize; onDraw translates the canvas to place
            // the icon.
            iconDrawable.setBounds(0, 0, iconSize, iconSize);
        }
        invalidate();
    }

    public void setIconTint(ColorStateList tint) {
        if (icon != null && tint != null) {
            // mutate gives this view its own drawable state, so the tint does not reach other
            // drawables loaded from the same resource.
            icon = icon.mutate();
            icon.setTintList(tint);
            invalidate();
        }
    }
}
