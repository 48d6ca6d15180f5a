package unnamed;

import android.graphics.Rect;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;

/** Builds window insets: the insets set for each type, applied when built. */
public class InsetsConsumer {
    /** Type bits 1 (status bars) to 512 (system overlays), one slot each. */
    public static final int TYPE_COUNT = 10;

    public final WindowInsetsCompat host;
    public Insets[] insetsArray;
    public Rect[][] boundingRects;
    public Rect[][] safeBoundingRects;

    public InsetsConsumer() {
        this(new WindowInsetsCompat((WindowInsets) null));
    }

    public InsetsConsumer(WindowInsetsCompat host) {
        this.host = host;
    }

    /** Sets the insets of each type in the mask. */
    public void apply(int type, Insets insets) {
        if (this.insetsArray == null) {
            this.insetsArray = new Insets[TYPE_COUNT];
        }
        for (int index = 0; index < TYPE_COUNT; index++) {
            if ((type & (1 << index)) != 0) {
                this.insetsArray[index] = insets;
            }
        }
    }

    /** The system window insets become the larger of the status and navigation bars' insets. */
    public final void applyPendingInsets() {
        if (this.insetsArray != null) {
            Insets statusBars = this.insetsArray[0];
            Insets navigationBars = this.insetsArray[1];
            if (navigationBars == null) {
                navigationBars = this.host.impl.getInsetsForType(2);
            }
            if (statusBars == null) {
                statusBars = this.host.impl.getInsetsForType(1);
            }
            setSystemWindowInsets(Insets.max(statusBars, navigationBars));
        }
    }

    public WindowInsetsCompat build() {
        applyPendingInsets();
        return this.host;
    }

    public void setStableInsets(Insets insets) {
    }

    public void setSystemWindowInsets(Insets insets) {
    }
}
