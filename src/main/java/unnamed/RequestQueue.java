/*
 * Queues capture requests on the main thread and releases them to the image pipeline only while
 * its ImageReader has a free image slot. A close notification is posted to an executor rather than
 * handled inline.
 */
package unnamed;

import android.media.ImageReader;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class RequestQueue implements CloseListener {
    public final ArrayList listeners;
    public final ArrayDeque pending = new ArrayDeque();
    /**
     * Must be set before processNext runs, since processNext reads its node without a null check.
     */
    public ImagePipeline processor;
    public boolean active = false;

    /**
     * Must be constructed on the main thread; the params argument is not kept.
     */
    public RequestQueue(FunctionDispatcher params) {
        ThreadChecks.checkMainThread();
        this.listeners = new ArrayList();
    }

    @Override
    public final void onClose(CloseableBase closeableBase) {
        Executor service = ComponentKey2.getInstance();
        DeferredTask2 task = new DeferredTask2(this, (byte) 21);
        service.execute(task);
    }

    public final void abortPending() {
        ThreadChecks.checkMainThread();
        new CaptureError(3, "Camera is closed.", null);
        Iterator it = this.pending.iterator();
        while (it.hasNext()) {
            throw ExceptionFactory.forNext(it);
        }
        this.pending.clear();
        Iterator it2 = new ArrayList(this.listeners).iterator();
        while (it2.hasNext()) {
            StringFormatter.requireType(it2.next());
            throw null;
        }
    }

    public final void processNext() {
        int j;
        ThreadChecks.checkMainThread();
        if (!this.active) {
            ImagePipeline imageProcessor = this.processor;
            ThreadChecks.checkMainThread();
            CaptureNode template = imageProcessor.node;
            ThreadChecks.checkMainThread();
            Checks.checkState("The ImageReader is not initialized.", ((TaskTarget) template.imageReader) != null);
            TaskTarget imageReaderProxy = (TaskTarget) template.imageReader;
            // The free slot count is max images minus acquired images, read under the proxy's lock
            // so both values come from the same moment. With 4 max and 4 acquired, the result is
            // 0.
            synchronized (imageReaderProxy.lock) {
                j = ((ImageReader) imageReaderProxy.reader).getMaxImages() - imageReaderProxy.acquiredCount;
            }

            // With no free slot the method returns before polling, so the pending request stays in
            // the queue.
            if (j == 0) {
                return;
            }
            Object request = this.pending.poll();
            if (request != null) {
                ErrorThrower.throwClassCast();
                return;
            }
        }
    }
}
