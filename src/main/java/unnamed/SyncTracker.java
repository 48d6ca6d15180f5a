package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Keeps track of the team operations that run in the background: which keys are running, when
 * each key last started and how many run at once. A running key is released when its work ends
 * or when its timeout fires. Built over a view model store, it hands out the store's view models
 * by key, making them with its factory when missing.
 */
public final class SyncTracker {
    public static SyncTracker instance;

    public final Object pending = new ConcurrentHashMap();
    public final Object lastRun = new ConcurrentHashMap();
    public final Object count = new AtomicInteger();
    public final Object handler = new Handler(Looper.getMainLooper());

    public KeyedStore store;
    public ViewModelFactoryHolder factory;

    public SyncTracker(byte kind) {
    }

    public SyncTracker(KeyedStore store, ViewModelFactoryHolder factory, StoreOwner extras) {
        this.store = store;
        this.factory = factory;
    }

    public final Object get(KClassImpl modelClass, String key) {
        Object viewModel = store.viewModels.get(key);
        if (modelClass.jClass.isInstance(viewModel)) {
            return viewModel;
        }
        viewModel = factory.create(modelClass.jClass);
        store.viewModels.put(key, viewModel);
        return viewModel;
    }

    /**
     * Marks the work under this key as ended. A key that is no longer pending changes nothing, so
     * the end of the work and its timeout can both report it.
     */
    public final void record(String key) {
        if (release(key)) {
            ((AtomicInteger) this.count).updateAndGet(n -> Math.max(0, n - 1));
        }
    }

    /**
     * Drops the key without waiting for its work; the caller resets the count.
     */
    public final void cancel(String key) {
        release(key);
    }

    public final boolean release(String key) {
        ChannelHolder holder = (ChannelHolder) ((ConcurrentHashMap) this.pending).remove(key);
        if (holder == null) {
            return false;
        }
        ((Handler) this.handler).removeCallbacks(holder.chain);
        return true;
    }
}
