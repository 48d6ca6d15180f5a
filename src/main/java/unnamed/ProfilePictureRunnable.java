/*
 * Delivers a finished profile-picture request to a ProfilePictureView. run packs the result, the
 * error, the bitmap and the success flag into a DecodedPayload and passes it to the view held by
 * callerRef. A run is skipped if ErrorReporter2 already lists this object. Any Throwable raised
 * during delivery goes to ErrorReporter2.reportError instead of escaping.
 */
package unnamed;

import android.graphics.Bitmap;

import com.facebook.login.widget.ProfilePictureView;

public final class ProfilePictureRunnable implements Runnable {
  public final TeamDao result;
  public final Exception exception;
  public final boolean requestSuccess;
  public final Bitmap bitmap;
  public final BatchingCallback callerRef;

  public ProfilePictureRunnable(TeamDao result, Exception exception, boolean requestSuccess,
      Bitmap bitmap, BatchingCallback callerRef) {
    this.result = result;
    this.exception = exception;
    this.requestSuccess = requestSuccess;
    this.bitmap = bitmap;
    this.callerRef = callerRef;
  }

  @Override
  public final void run() {
    if (!ErrorReporter2.reportedObjects.contains(this)) {
      try {
        TeamDao result = this.result;
        Exception exception = this.exception;
        boolean requestSuccess = this.requestSuccess;
        Bitmap bitmap = this.bitmap;
        DecodedPayload payload = new DecodedPayload((byte) 0);
        payload.result = result;
        payload.error = exception;
        payload.bitmap = bitmap;
        payload.success = requestSuccess;
        // callerRef.target must hold a ProfilePictureView; otherwise the cast throws and the error
        // is reported.
        ProfilePictureView view = (ProfilePictureView) this.callerRef.target;
        int unusedState = ProfilePictureView.i;
        view.c(payload);
      } catch (Throwable throwable) {
        ErrorReporter2.reportError(this, throwable);
      }
    }
  }
}
