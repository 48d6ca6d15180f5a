package unnamed;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

/**
 * The invisible view an OverlayAttacher puts in a parent to follow its window insets; on a
 * configuration change it takes the parent's background colour again.
 */
public final class OverlayView extends View {
    public final OverlayAttacher owner;
    public final ViewGroup parentGroup;

    public OverlayView(OverlayAttacher owner, Context context, ViewGroup parentGroup) {
        super(context);
        this.owner = owner;
        this.parentGroup = parentGroup;
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Drawable background = parentGroup.getBackground();
        owner.backgroundColor = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor() : 0;
    }
}
