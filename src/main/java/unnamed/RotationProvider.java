package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.OrientationEventListener;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Keeps rotation listeners and runs orientation monitoring on a dedicated handler thread while
 * at least one listener is registered.
 */
public final class RotationProvider {

    /** Told the display rotation that matches the device's orientation whenever it changes. */
    public interface Listener {
        void onRotationChanged(int rotation);
    }

    public final Context appContext;
    public final Object lock;
    public OrientationEventListener orientationSource;
    public final LinkedHashMap<Listener, RotationListener> listeners;
    public volatile int mLastRotation;
    public volatile boolean released;
    public Handler mHandler;
    public HandlerThread mHandlerThread;
    // Evaluated lazily; listeners are only added while it yields true.
    public final Lazy mSupportCheck;

    /**
     * Creates the RotationProvider.
     */
    public RotationProvider(Context context) {
        lock = new Object();
        listeners = new LinkedHashMap<>();
        mLastRotation = -1;
        mSupportCheck = LazyKt.lazy(new DispatchingFunction(this, (byte) 18));
        appContext = context.getApplicationContext();
    }

    /**
     * Adds a rotation listener and starts monitoring when it is the first one.
     *
     * @param executor the executor on which listener events are run.
     * @param listener the listener to receive rotation events.
     */
    public final void addListener(ScheduledExecutorService executor,
            Listener listener) {
        synchronized (lock) {
            if (released) {
                return;
            }

            if (!(Boolean) mSupportCheck.getValue()) {
                return;
            }

            final RotationListener rotationListener = new RotationListener(
                    listener, executor);
            listeners.put(listener, rotationListener);

            if (mLastRotation != -1) {
                rotationListener.setRotation(mLastRotation);
            }

            if (listeners.size() == 1) {
                if (mHandlerThread == null) {
                    HandlerThread handlerThread = new HandlerThread("CameraX-RotationProvider");
                    handlerThread.start();
                    mHandlerThread = handlerThread;
                    mHandler = new Handler(handlerThread.getLooper());
                }
                Handler handler = mHandler;
                if (handler != null) {
                    handler.post(new DeferredTask2(this, (byte) 11));
                }
            }
        }
    }

    /**
     * Removes a rotation listener and stops monitoring once no listener is left.
     */
    public final void removeListener(Listener listener) {
        synchronized (lock) {
            final RotationListener rotationListener =
                    listeners.get(listener);
            if (rotationListener != null) {
                rotationListener.mActive.set(false);
                listeners.remove(listener);
            }

            if (listeners.isEmpty()) {
                HandlerThread handlerThread = mHandlerThread;
                OrientationEventListener orientationSource = this.orientationSource;
                Handler handler = mHandler;
                if (handler != null) {
                    handler.post(new OrientationListenerReleaser(orientationSource, handlerThread, (byte) 1));
                }
                mHandlerThread = null;
                mHandler = null;
                orientationSource = null;
                mLastRotation = -1;
            }
        }
    }
}
