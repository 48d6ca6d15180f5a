/*
 * Packs one camera capture-progress event (session, request and partial result) into a Runnable.
 * Whatever executor runs it then hands the event to the captureCallback held by a
 * CaptureCallbackWrapper.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

public final class CaptureProgressRunnable implements Runnable {

  public final byte kind;

  public final CaptureCallbackWrapper listener;
  public final CameraCaptureSession session;
  public final CaptureRequest request;
  public final CaptureResult result;

  public CaptureProgressRunnable(CaptureCallbackWrapper listener, CameraCaptureSession session, CaptureRequest request, CaptureResult result, byte kind) {
    this.kind = kind;
    this.listener = listener;
    this.session = session;
    this.request = request;
    this.result = result;
  }

  @Override
  public final void run() {
    // Both branches do the same thing: the wrapper's captureCallback gets onCaptureProgressed with
    // the three stored objects. The kind value does not change what is delivered.
    switch (kind) {
      case 0:
        this.listener.captureCallback.onCaptureProgressed(this.session, this.request, this.result);
        break;
      default:
        this.listener.captureCallback.onCaptureProgressed(this.session, this.request, this.result);
        break;
    }
  }
}
