/*
 * ExecutorBase subclass that keeps one camera2 capture callback in a final field, set once by the
 * constructor.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;

public final class CaptureCallbackWrapper extends ExecutorBase {
  public final CameraCaptureSession.CaptureCallback captureCallback;

  public CaptureCallbackWrapper(CameraCaptureSession.CaptureCallback captureCallback) {
    this.captureCallback = captureCallback;
  }
}
