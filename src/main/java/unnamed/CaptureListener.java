/*
 * Declares callbacks for a camera request's lifecycle: one failure callback that receives a
 * sequence id and a cause, and boolean-returning callbacks for each state change, some of which
 * also receive the frame's info.
 */
package unnamed;

public interface CaptureListener extends LoggerApi {
    /**
     * The only callback that returns nothing; every other callback returns a boolean to its
     * caller.
     */
    public void onFailure(
            String sequenceId,
            CameraRequest request,
            CameraFailure failure,
            Throwable cause
    );

    public boolean onAllowed(
            CameraRequest request,
            FrameInfo result
    );

    public boolean onAborted(CameraRequest request);

    public boolean onCompleted(CameraRequest request);

    public boolean onCancelled(CameraRequest request);

    public boolean onPaused(CameraRequest request);

    public boolean onProgress(
            CameraRequest request,
            FrameInfo result
    );

    public boolean onSkipped(CameraRequest request);

    public boolean onRetry(
            CameraRequest request,
            FrameInfo result
    );

    public boolean onStarted(CameraRequest request);

    public boolean onQueued(CameraRequest request);

    public boolean onResumed(CameraRequest request);
}
