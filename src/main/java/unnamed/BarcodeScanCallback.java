/*
 * Handles camera frames for the scanner activity, and also answers zoom requests and task failures
 * for it. analyze uses a compare-and-set on the activity's analyzing flag so that only one frame
 * is worked on at a time. Frames that arrive while that flag is held, or after a result was
 * delivered, are closed without analysis. In fallback mode, and only until the fallbackUntil
 * deadline, frames go to a ScannerSession that is created on first use; otherwise the
 * imageAnalysis handle processes the frame synchronously and its outcome is wrapped in a Task.
 * test and onFailure post their work to the UI thread.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.SystemClock;

import cn.ixmetec.hxhapp.SmartBarcodeScannerActivity;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

public final class BarcodeScanCallback implements OnFailureListener, FloatPredicate, FrameAnalyzer {

    /**
     * Activity whose camera, flags, deadlines, scanner and executor every callback reads.
     */
    public final SmartBarcodeScannerActivity owner;

    public BarcodeScanCallback(final SmartBarcodeScannerActivity smartBarcodeScannerActivity) {
        this.owner = smartBarcodeScannerActivity;
    }
    
    /**
     * Schedules a zoom to n only when a camera exists, no result was delivered, zoom is not
     * disabled, fallback mode is off and the fallback deadline has passed; true means a
     * ScanZoomRunnable was posted.
     */
    @Override
    public boolean test(final float n) {
        final SmartBarcodeScannerActivity activity = this.owner;
        if (activity.camera != null && !activity.resultDelivered.get() && !activity.zoomDisabled && !activity.fallbackMode && SystemClock.uptimeMillis() >= activity.fallbackUntil.get()) {
            activity.runOnUiThread(new ScanZoomRunnable(activity, n, (byte) 2));
            return true;
        }
        return false;
    }
    
    @Override
    public void onFailure(final Exception ex) {
        // The exception is not inspected; the UI task of kind 2 is posted whatever the cause.
        final SmartBarcodeScannerActivity activity = this.owner;
        activity.runOnUiThread(new ScannerUiTask(activity, (byte) 2));
    }
    
    @Override
    public void analyze(final FrameProxy frame) {
        final SmartBarcodeScannerActivity activity = this.owner;
        if (!activity.resultDelivered.get() && activity.analyzing.compareAndSet(false, true)) {
            final Bitmap image = frame.bitmap;
            // A frame without a bitmap goes to closeFrame and is not analyzed.
            if (image == null) {
                activity.closeFrame(frame);
                return;
            }
            final int rotation = frame.rotationDegrees;
            // Width and height swap when the frame is rotated by a quarter turn
            final int frameWidth = rotation != 90 && rotation != 270 ? frame.width : frame.height;
            // For example, a 640x480 frame rotated 90 degrees gives frameWidth 480 and frameHeight
            // 640, while at 0 or 180 degrees the sizes stay as given.
            final int frameHeight = rotation != 90 && rotation != 270 ? frame.height : frame.width;
            if (activity.fallbackMode) {
                // Once uptime reaches fallbackUntil, fallback frames fall through to closeFrame
                // and are not analyzed.
                if (SystemClock.uptimeMillis() < activity.fallbackUntil.get()) {
                    try {
                        ScannerSession detector = activity.scanner;
                        if (detector == null) {
                            // The session is built once with the application context and cached on
                            // the activity for later frames.
                            detector = activity.scanner = new ScannerSession(activity.getApplicationContext());
                        }
                        final Task task = detector.process(frame);
                        // Both listeners run on the activity's executor and receive the frame,
                        // which is not closed on this path.
                        task.addOnSuccessListener(activity.executor, new ScanResultCallback(activity, frame));
                        task.addOnFailureListener(activity.executor, new ScanResultCallback(activity, frame));
                        return;
                    }
                    catch (Exception e) {
                        // If process throws synchronously, the frame is closed and the UI task of
                        // kind 1 is posted.
                        activity.closeFrame(frame);
                        activity.runOnUiThread(new ScannerUiTask(activity, (byte) 1));
                        return;
                    }
                }
                activity.closeFrame(frame);
                return;
            }
            final AnalysisHandle processor = activity.imageAnalysis;
            // The result is set before any listener is added, so with this direct executor the
            // listeners run at once on the analysis thread.
            final Executor executor = Runnable::run;
            final TaskCompletionSource result = new TaskCompletionSource();
            try {
                result.setResult(processor.process(frame));
            } catch (RuntimeException e) {
                result.setException(e);
            }
            final Task mapped = result.getTask();
            // The success handler gets the rotation-corrected size, a fresh BarcodeScanCallback
            // handles failure through onFailure, and the complete listener receives the frame in
            // both cases.
            mapped.addOnSuccessListener(executor, new ScanResultHandler(activity, frameWidth, frameHeight, (byte) 2));
            mapped.addOnFailureListener(executor, new BarcodeScanCallback(activity));
            mapped.addOnCompleteListener(executor, new ScanResultCallback(activity, frame));
            return;
        }
        // This is the busy or already-delivered case.
        frame.close();
    }
}
