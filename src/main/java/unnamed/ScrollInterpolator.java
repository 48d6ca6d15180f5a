package unnamed;

import android.view.animation.Interpolator;

/**
 * The drag scroll curves: kind 0 starts slowly and speeds up (t to the fifth), kind 1 starts fast
 * and eases into 1.
 */
public final class ScrollInterpolator implements Interpolator {
    public final byte kind;

    public ScrollInterpolator(byte kind) {
        this.kind = kind;
    }

    @Override
    public float getInterpolation(float t) {
        switch (kind) {
            case 0:
                return t * t * t * t * t;
            default:
                t -= 1.0f;
                return t * t * t * t * t + 1.0f;
        }
    }
}
