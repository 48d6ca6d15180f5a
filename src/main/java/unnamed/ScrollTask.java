package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.widget.ScrollView;

import cn.ixmetec.hxhapp.MainActivity;

/** Scrolls the main form so that the target view sits near the top, with a small margin above it. */
public final class ScrollTask implements Runnable {

    public final MainActivity activity;
    public final ScrollView scrollView;
    public final View target;
    public final byte kind;

    public ScrollTask(MainActivity activity, ScrollView scrollView, View target, byte kind) {
        this.activity = activity;
        this.scrollView = scrollView;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (scrollView.getChildCount() == 0 || target.getParent() == null) {
            return;
        }
        Rect rect = new Rect();
        target.getDrawingRect(rect);
        scrollView.offsetDescendantRectToMyCoords(target, rect);
        scrollView.smoothScrollTo(0, Math.max(0, rect.top - activity.dpToPx(12)));
    }
}
