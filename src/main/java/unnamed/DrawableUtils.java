package unnamed;

import androidx.appcompat.widget.AppCompatDrawableManager;

import android.content.Context;
import android.graphics.drawable.Drawable;

public abstract class DrawableUtils {
    /**
     * Resolves the resource id through the shared AppCompatDrawableManager instance.
     */
    public static Drawable loadDrawable(Context context, int id) {
        return AppCompatDrawableManager.get().getDrawable(context, id);
    }
}
