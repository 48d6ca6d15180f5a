/*
 * Fills in a ShapeableImageView's outline from its shape model by reading and writing two of the
 * view's private fields through reflection. The view's shadow drawable is created and stored on
 * first use, sized to the view's destination rectangle rounded to whole pixels, and then asked to
 * fill the outline.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.apache.commons.lang3.reflect.FieldUtils;

public final class ShapeableOutlineProvider extends ViewOutlineProvider {
    public final Rect bounds = new Rect();
    public final ShapeableImageView shapeView;

    public ShapeableOutlineProvider(ShapeableImageView shapeView) {
        this.shapeView = shapeView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView imageView = this.shapeView;
        ShapeAppearanceModel shape = imageView.getShapeAppearanceModel();
        if (shape == null) {
            // Without a shape model the outline is left untouched.
            return;
        }

        try {
            // the outline drawable is created lazily from the view's shape; the served view keeps
            // it and its destination bounds to itself
            MaterialShapeDrawable drawable = (MaterialShapeDrawable) FieldUtils.readField(imageView, "shadowDrawable", true);
            if (drawable == null) {
                drawable = new MaterialShapeDrawable(shape);
                // Storing the new drawable on the view lets later calls reuse it instead of
                // building another.
                FieldUtils.writeField(imageView, "shadowDrawable", drawable, true);
            }

            ((RectF) FieldUtils.readField(imageView, "destination", true)).round(this.bounds);
            drawable.setBounds(this.bounds);
            drawable.getOutline(outline);
        } catch (IllegalAccessException e) {
            // The checked reflection failure is rethrown unchecked, because getOutline cannot
            // declare it.
            throw new IllegalStateException(e);
        }
    }
}
