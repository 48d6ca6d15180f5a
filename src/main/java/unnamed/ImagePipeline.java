package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A camera's frame pipeline: a worker thread that runs its frame source in the chosen format until
 * it is stopped.
 */
public final class ImagePipeline {
    public final AtomicBoolean stopped = new AtomicBoolean();
    public Thread worker;
    public ImageFormat2 format = ImageFormat2.DEFAULT;
    public Runnable source;
    /** The capture step, whose reader bounds how many captures may run at once. */
    public CaptureNode node;

    /** Starts a new worker on the given source. */
    public void restart(Runnable source) {
        this.source = source;
        stopped.set(false);
        worker = new Thread(source, "image-pipeline");
        worker.start();
    }
}
