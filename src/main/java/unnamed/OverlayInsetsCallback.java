package unnamed;

import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * Follows inset animations of an OverlayAttacher's view. The insets are taken when the animation
 * ends through the view's apply-insets listener, so the running frames pass through unchanged.
 */
public final class OverlayInsetsCallback extends WindowInsetsAnimationCompat.Callback {
    public final OverlayAttacher owner;

    public OverlayInsetsCallback(OverlayAttacher owner) {
        super(DISPATCH_MODE_STOP);
        this.owner = owner;
    }

    @Override
    public WindowInsetsCompat onProgress(WindowInsetsCompat insets, List<WindowInsetsAnimationCompat> runningAnimations) {
        return insets;
    }
}
