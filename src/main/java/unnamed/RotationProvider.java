package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import java.util.LinkedHashMap;
import java.util.concurrent.ScheduledExecutorService;

/**
 * Keeps rotation listeners and runs orientation monitoring on a dedicated handler thread while
 * at least one listener is registered.
 */
public final class RotationProvider {

    public final Context mAppContext;
    public final Object mLock;
    public OrientationSource mOrientationSource;
    public final LinkedHashMap<Listener, RotationListener> mListeners;
    public volatile int mLastRotation;
    public volatile boolean mReleased;
    public Handler mHandler;
    public HandlerThread mHandlerThread;
    // Evaluated lazily; listeners are only added while it yields true.
    public final LazyValue mSupportCheck;

    /**
     * Creates the RotationProvider.
     */
    public RotationProvider(Context context) {
        mLock = new Object();
        mListeners = new LinkedHashMap<>();
        mLastRotation = -1;
        mSupportCheck = new LazyValue(new DispatchingFunction(this, (byte) 18));
        mAppContext = context.getApplicationContext();
    }

    /**
     * Adds a rotation listener and starts monitoring when it is the first one.
     *
     * @param executor the executor on which listener events are run.
     * @param listener the listener to receive rotation events.
     */
    public final void addListener(ScheduledExecutorService executor,
            Listener listener) {
        synchronized (mLock) {
            if (mReleased) {
                return;
            }

            if (!(Boolean) mSupportCheck.getValue()) {
                return;
            }

            final RotationListener rotationListener = new RotationListener(
                    listener, executor);
            mListeners.put(listener, rotationListener);

            if (mLastRotation != -1) {
                rotationListener.setRotation(mLastRotation);
            }

            if (mListeners.size() == 1) {
                if (mHandlerThread == null) {
                    HandlerThread handlerThread = new HandlerThread("CameraX-RotationProvider");
                    handlerThread.start();
                    mHandlerThread = handlerThread;
                    mHandler = new Handler(handlerThread.getLooper());
                }
                Handler handler = mHandler;
                if (handler != null) {
                    handler.post(new DispatchingRunnable(this, (byte) 11));
                }
            }
        }
    }

    /**
     * Removes a rotation listener and stops monitoring once no listener is left.
     */
    public final void removeListener(Listener listener) {
        synchronized (mLock) {
            final RotationListener rotationListener =
                    mListeners.get(listener);
            if (rotationListener != null) {
                rotationListener.mActive.set(false);
                mListeners.remove(listener);
            }

            if (mListeners.isEmpty()) {
                HandlerThread handlerThread = mHandlerThread;
                OrientationSource orientationSource = mOrientationSource;
                Handler handler = mHandler;
                if (handler != null) {
                    handler.post(new OrientationSourceTask(orientationSource, handlerThread, (byte) 1));
                }
                mHandlerThread = null;
                mHandler = null;
                mOrientationSource = null;
                mLastRotation = -1;
            }
        }
    }
}
