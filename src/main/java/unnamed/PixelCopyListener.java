/*
 * Callback that ends a wait on a pixel copy: it logs any failure code, then gives a permit back to
 * the semaphore it shares with the waiting thread.
 */
package unnamed;

import android.view.PixelCopy;

import java.util.concurrent.Semaphore;

/**
 * Release the semaphore after performing the pixel copy.
 */
public final class PixelCopyListener implements PixelCopy.OnPixelCopyFinishedListener {

  public final Semaphore semaphore;

  public PixelCopyListener(Semaphore semaphore) {
    this.semaphore = semaphore;
  }

  @Override
  public final void onPixelCopyFinished(int copyResult) {
    // A nonzero result means the copy failed, and that code is logged.
    if (copyResult != 0) {
      ErrorLogger.error("SurfaceViewImpl", "PreviewView.SurfaceViewImplementation.getBitmap() failed with error " + copyResult, null);
    }
    // Released on success and on failure alike, so a thread waiting on the semaphore is never left
    // blocked by a failed copy.
    this.semaphore.release();
  }
}
