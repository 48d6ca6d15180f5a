package unnamed;

import android.view.View;
import android.view.animation.DecelerateInterpolator;

/**
 * Slides list rows in one after another the first time each position is shown. Built with a
 * code, it is instead the answer of a camera session support check (0 unknown, 1 supported,
 * 2 not supported).
 */
public final class StaggerAnimator {
    public int lastPosition = -1;
    public final int code;

    public StaggerAnimator() {
        this.code = 0;
    }

    public StaggerAnimator(int code) {
        this.code = code;
    }

    /**
     * Only positions past the last animated one move, so scrolling back shows rows as they are.
     */
    public final void animate(View view, int position) {
        if (position <= this.lastPosition) {
            return;
        }
        this.lastPosition = position;
        float offset = 24.0f * view.getResources().getDisplayMetrics().density;
        view.setAlpha(0.0f);
        view.setTranslationY(offset);
        view.animate().alpha(1.0f).translationY(0.0f).setStartDelay(Math.min(position, 10) * 30L)
                .setDuration(250L).setInterpolator(new DecelerateInterpolator()).start();
    }
}
