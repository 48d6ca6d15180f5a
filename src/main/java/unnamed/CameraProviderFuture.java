package unnamed;

import java.util.concurrent.Executor;

/**
 * Future of the camera provider. The provider is at hand at once, so listeners run straight away
 * on their executor.
 */
public final class CameraProviderFuture {
    public final ScannedProduct provider;

    public CameraProviderFuture(ScannedProduct provider) {
        this.provider = provider;
    }

    public void addListener(Runnable listener, Executor executor) {
        executor.execute(listener);
    }

    public ScannedProduct get() {
        return provider;
    }
}
