package unnamed;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;

public final class ShapeableOutlineProvider extends ViewOutlineProvider {
    public final Rect bounds = new Rect();
    public final ShapeableImageView shapeView;

    public ShapeableOutlineProvider(ShapeableImageView shapeView) {
        this.shapeView = shapeView;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView imageView = this.shapeView;
        if (imageView.l == null) {
            return;
        }

        // the outline drawable is created lazily from the view's shape
        if (imageView.k == null) {
            imageView.k = new ShapeAppearanceDrawable(imageView.l);
        }

        imageView.e.round(this.bounds);
        imageView.k.setBounds(this.bounds);
        imageView.k.getOutline(outline);
    }
}
