package unnamed;

import android.view.ScrollFeedbackProvider;
import android.view.View;

/** Passes scroll limits and progress of a view on to the platform's scroll feedback (API 35 and up). */
public final class PlatformScrollFeedback implements ScrollEventListener {
    public final ScrollFeedbackProvider provider;

    public PlatformScrollFeedback(View view) {
        this.provider = ScrollFeedbackProvider.createProvider(view);
    }

    @Override
    public void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
        provider.onScrollLimit(inputDeviceId, source, axis, isStart);
    }

    @Override
    public void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
        provider.onScrollProgress(inputDeviceId, source, axis, deltaInPixels);
    }
}
