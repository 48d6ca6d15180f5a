package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.ScheduledExecutorService;

public final class RequestQueue implements CloseListener {
    public final ArrayList listeners;
    public final ArrayDeque pending = new ArrayDeque();
    public SaveCallback2 processor;
    public boolean active = false;

    public RequestQueue(FunctionDispatcher params) {
        ThreadChecks.checkMainThread();
        this.listeners = new ArrayList();
    }

    @Override
    public final void onClosed(CloseableBase closeableBase) {
        ScheduledExecutorService service = MediaManager.mainThreadExecutor();
        DeferredTask2 task = new DeferredTask2(this, (byte) 21);
        ((HandlerExecutor) service).execute(task);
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
            SaveCallback2 imageProcessor = this.processor;
            ThreadChecks.checkMainThread();
            KeysetHandle template = (KeysetHandle) imageProcessor.node;
            ThreadChecks.checkMainThread();
            Checks.checkState("The ImageReader is not initialized.", ((TaskTarget) template.imageReader) != null);
            TaskTarget imageReaderProxy = (TaskTarget) template.imageReader;
            synchronized (imageReaderProxy.lock) {
                j = ((ImageSource) imageReaderProxy.reader).maxImages() - imageReaderProxy.acquiredCount;
            }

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
