/*
 * Hands a SurfaceView's surface to a pending preview request once the surface reports the
 * requested size. surfaceChanged records the size and retries; surfaceDestroyed closes or abandons
 * the request and keeps it as lastRequest; the next surfaceCreated releases that kept request.
 * Providing the surface sets the host's surfaceReady flag and calls its onSurfaceUpdated.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.util.Objects;

public final class SurfacePreviewCallback implements SurfaceHolder.Callback {
    public Size requestedSize;
    public PreviewSurfaceRequest pendingRequest;
    public PreviewSurfaceRequest lastRequest;
    public TaggedTask completionTask;
    public Size surfaceSize;
    public final SurfacePreviewHost host;
    public boolean surfaceProvided = false;
    public boolean wasDestroyed = false;

    public SurfacePreviewCallback(SurfacePreviewHost surfacePreviewHost) {
        this.host = surfacePreviewHost;
    }

    // Hands the surface to the pending request once the surface has the requested size.
    public final boolean provideSurfaceIfReady() {
        SurfacePreviewHost surfacePreviewHost = this.host;
        Surface surface = surfacePreviewHost.surfaceView.getHolder().getSurface();

        // All three must hold: not yet provided, a request present, and equal sizes;
        // Objects.equals also counts two null sizes as equal. E.g. requested 1920x1080 with a
        // reported 1280x720 returns false and waits for the next surfaceChanged.
        if (!this.surfaceProvided && this.pendingRequest != null && Objects.equals(this.requestedSize, this.surfaceSize)) {
            TaggedTask taggedTask = this.completionTask;
            PreviewSurfaceRequest request = this.pendingRequest;
            Objects.requireNonNull(request);
            request.provideSurface(surface, PermissionRequester.mainExecutor(surfacePreviewHost.surfaceView.getContext()), new CompletionConsumer(taggedTask, (byte) 4));
            // Set before returning so a later surfaceChanged with the same size does not provide
            // the surface again.
            this.surfaceProvided = true;
            surfacePreviewHost.surfaceReady = true;
            surfacePreviewHost.onSurfaceUpdated();
            return true;
        }

        return false;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i2, int i3) {
        // Width and height are the second and third ints; the first is the pixel format.
        this.surfaceSize = new Size(i2, i3);
        provideSurfaceIfReady();
    }

    @Override
    public final void surfaceCreated(SurfaceHolder surfaceHolder) {
        if (this.wasDestroyed && this.lastRequest != null) {
            PreviewSurfaceRequest request = this.lastRequest;
            request.markUnused();
            request.completer.set(null);
            this.lastRequest = null;
            this.wasDestroyed = false;
        }

    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // An already provided surface is closed through the request's closer; otherwise the
        // request is marked unused, and only if that succeeds is the completion task's stream
        // observer cleared.
        if (this.surfaceProvided) {
            PreviewSurfaceRequest request = this.pendingRequest;
            if (request != null) {
                Objects.toString(request);
                this.pendingRequest.closer.close();
            }
        } else if (this.pendingRequest != null) {
            PreviewSurfaceRequest request2 = this.pendingRequest;
            Objects.toString(request2);
            if (request2.markUnused()) {
                TaggedTask taggedTask = this.completionTask;
                if (taggedTask != null) {
                    taggedTask.clearStreamObserver();
                }
            }
        }

        // Every per-request field is cleared so a new request starts from scratch; lastRequest
        // only changes when a request was pending.
        this.wasDestroyed = true;
        PreviewSurfaceRequest request3 = this.pendingRequest;
        if (request3 != null) {
            this.lastRequest = request3;
        }

        this.surfaceProvided = false;
        this.pendingRequest = null;
        this.completionTask = null;
        this.surfaceSize = null;
        this.requestedSize = null;
    }
}
