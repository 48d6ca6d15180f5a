/*
 * Releases an orientation listener and its handler thread: the listener is disabled before the
 * thread is asked to quit. Both selector branches do the same work, and each null field is simply
 * skipped. This lets the runnable run whether or not either resource was ever created.
 */
package unnamed;

import android.os.HandlerThread;
import android.view.OrientationEventListener;

public final class OrientationListenerReleaser implements Runnable {
    public final byte selector;
    public final HandlerThread thread;
    public final OrientationEventListener listener;

    public OrientationListenerReleaser(OrientationEventListener listener, HandlerThread thread, byte selector) {
        this.selector = selector;
        this.listener = listener;
        this.thread = thread;
    }

    @Override
    public final void run() {
        byte selector = this.selector;
        HandlerThread thread = this.thread;
        OrientationEventListener listener = this.listener;
        switch (selector) {
            case 0:
                if (listener != null) {
                    listener.disable();
                }
                if (thread != null) {
                    // quitSafely lets messages already due be delivered and then stops the looper.
                    // Messages scheduled for later are dropped, and later posts to the thread's
                    // handler fail.
                    thread.quitSafely();
                }
                return;
            default:
                if (listener != null) {
                    listener.disable();
                }
                if (thread != null) {
                    thread.quitSafely();
                }
                return;
        }
    }
}
