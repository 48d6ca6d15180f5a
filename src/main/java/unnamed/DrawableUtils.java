package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class DrawableUtils {
    /**
     * Resolves the resource id through the shared DrawableManager instance.
     */
    public static Drawable loadDrawable(Context context, int id) {
        return DrawableManager.getInstance().getDrawable(context, id);
    }
}
