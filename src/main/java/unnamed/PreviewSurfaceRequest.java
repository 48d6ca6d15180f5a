package unnamed;

import android.util.Size;
import android.view.Surface;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.SettableFuture;

import java.util.concurrent.Executor;

/**
 * A camera's request for a surface to show its preview on, at resolution. The view answers it once:
 * provideSurface hands a surface over, markUnused says that none will come. completer completes the
 * surface future the camera waits on; closer ends the camera's use of the surface, after which the
 * provider hears that the surface is free.
 */
public final class PreviewSurfaceRequest {
    public final Size resolution;
    public final FutureResult completer = new FutureResult();
    public final ResultFuture surfaceFuture;
    public final Closer closer = new Closer();

    public PreviewSurfaceRequest(Size resolution) {
        this.resolution = resolution;
        this.surfaceFuture = new ResultFuture(completer);
        completer.future = surfaceFuture;
    }

    /** Hands the surface to the camera; listener hears on executor how the camera's use of it ended. */
    public void provideSurface(Surface surface, Executor executor, SurfaceConsumer listener) {
        if (completer.set(surface) || surfaceFuture.isCancelled()) {
            Futures.addCallback(closer.done, new CompositeHandler(listener, surface), executor);
        } else {
            executor.execute(() -> listener.accept(new SurfaceResult(1, surface)));
        }
    }

    /** Tells the camera that no surface will come; false when the request was answered already. */
    public boolean markUnused() {
        return completer.setException(new RequestCancelledException("Surface request will not complete."));
    }

    /** Ends the camera's use of the provided surface. */
    public static final class Closer {
        public final SettableFuture<Void> done = SettableFuture.create();

        public void close() {
            done.set(null);
        }
    }
}
