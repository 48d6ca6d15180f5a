/*
 * A CameraControl that ignores every setter as well as start and stop. Torch and zoom requests get
 * the shared FailedFuture.INSTANCE, a metering action gets an already completed future holding a
 * new ProtocolDispatcher, and it reports no capture config.
 */
package unnamed;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class NoOpCallback implements CameraControl {
    @Override
    public final void setParams(final SessionParams params) {}

    @Override
    public final void setExposure(final int index) {}

    @Override
    public final ListenableFuture setTorch(final boolean enabled) {
        return FailedFuture.INSTANCE;
    }

    @Override
    public final ListenableFuture setZoom(final float ratio) {
        return FailedFuture.INSTANCE;
    }

    @Override
    public final void start() {}

    @Override
    public final void stop() {}

    @Override
    public final ListenableFuture setAction(final MeteringAction action) {
        ProtocolDispatcher result = new ProtocolDispatcher((byte) 10);
        return Futures.immediateFuture((Object)result);
    }

    @Override
    public final void setConfig(final CaptureConfig config) {}

    @Override
    public final CaptureConfig getConfig() {
        // Callers get null here, not an empty config.
        return null;
    }
}
