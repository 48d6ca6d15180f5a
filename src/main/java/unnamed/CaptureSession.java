/*
 * Acts as a capture session with nothing behind it: it reports no device, no input surface and no
 * reprocessing. Calls that would prepare surfaces or send requests throw
 * UnsupportedOperationException, while stop, abort and close do nothing.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

/**
 * The session handed to capture-session state callbacks when no camera session stands behind it;
 * it has no device and refuses requests.
 */
public final class CaptureSession extends CameraCaptureSession {

    /**
     * A new exception is built on each call, so every throw carries its own stack trace.
     */
    private static UnsupportedOperationException noSession() {
        return new UnsupportedOperationException("No camera session");
    }

    @Override
    public CameraDevice getDevice() {
        return null;
    }

    @Override
    public void prepare(Surface surface) {
        throw noSession();
    }

    @Override
    public void prepare(int maxCount, Surface surface) {
        throw noSession();
    }

    @Override
    public void tearDown(Surface surface) {
        throw noSession();
    }

    @Override
    public void finalizeOutputConfigurations(List<OutputConfiguration> outputConfigs) {
        throw noSession();
    }

    /**
     * It throws instead of returning a sequence id, so no caller is left waiting for a capture
     * that cannot arrive.
     */
    @Override
    public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) {
        throw noSession();
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        throw noSession();
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) {
        throw noSession();
    }

    @Override
    public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        throw noSession();
    }

    /**
     * Left empty because there is nothing to stop; a stop-then-close sequence runs through without
     * an exception.
     */
    @Override
    public void stopRepeating() {
    }

    @Override
    public void abortCaptures() {
    }

    @Override
    public boolean isReprocessable() {
        return false;
    }

    @Override
    public Surface getInputSurface() {
        return null;
    }

    @Override
    public void close() {
    }
}
