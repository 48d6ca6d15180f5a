package unnamed;

import android.view.ViewTreeObserver;

import cn.ixmetec.hxhapp.MainActivity;

/** Once the shelf-life unit buttons are laid out, the shelf-life field takes their height so the row lines up. */
public final class ShelfLifeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final MainActivity activity;

    public ShelfLifeLayoutListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        activity.shelfLifeUnitGroup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        int height = activity.shelfLifeUnitGroup.getHeight();
        if (height > 0 && activity.shelfLifeInput != null) {
            activity.shelfLifeInput.setMinHeight(height);
        }
    }
}
