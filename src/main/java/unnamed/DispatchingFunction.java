package unnamed;

import android.view.OrientationEventListener;

import kotlin.jvm.functions.Function0;

/**
 * A deferred answer about its target; kind 18: whether the RotationProvider's device can report its
 * orientation.
 */
public final class DispatchingFunction implements Function0 {
    public final Object target;
    public final byte kind;

    public DispatchingFunction(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        RotationProvider provider = (RotationProvider) this.target;
        return new OrientationEventListener(provider.appContext) {
            @Override
            public void onOrientationChanged(int orientation) {
            }
        }.canDetectOrientation();
    }
}
