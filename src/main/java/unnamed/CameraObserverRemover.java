/*
 * Detaches one observer from the LiveData held by a camera source's primary holder, for a single
 * camera id. Both selector branches do the same removal and differ only in the wording of the
 * warning logged on failure.
 */
package unnamed;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

public final class CameraObserverRemover implements Runnable {
    public final byte kind;
    public final SyncKey cameraManager;
    public final Observer observer;
    public final String cameraId;

    public CameraObserverRemover(SyncKey cameraManager, Observer observer, String cameraId, byte kind) {
        this.kind = kind;
        this.cameraManager = cameraManager;
        this.observer = observer;
        this.cameraId = cameraId;
    }

    @Override
    public final void run() {
        // Kind 0 logs without a colon after "camera"; every other kind logs with one.
        switch (this.kind) {
            case 0: {
                // The cast to LiveData and the removeObserver call both sit inside the try. A
                // holder of another type, or a call off the main thread (which LiveData rejects
                // with an IllegalStateException), is logged and swallowed instead of failing the
                // runnable.
                try {
                    ((LiveData) this.cameraManager.getPrimarySource().getPrimaryHolder()).removeObserver(this.observer);
                }
                catch (RuntimeException runtimeException) {
                    ErrorLogger.warn("CameraPresencePrvdr", "Failed to remove state observer for camera " + this.cameraId, runtimeException);
                }
                return;
            }
            default: {
                try {
                    ((LiveData) this.cameraManager.getPrimarySource().getPrimaryHolder()).removeObserver(this.observer);
                }
                catch (RuntimeException runtimeException) {
                    ErrorLogger.warn("CameraPresencePrvdr", "Failed to remove state observer for camera: " + this.cameraId, runtimeException);
                }
                return;
            }
        }
    }
}
