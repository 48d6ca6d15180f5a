package unnamed;

import android.content.Context;

import java.util.concurrent.ConcurrentHashMap;

/**
 * The one registry of product lists on screen, keyed by screen; a list registers while resumed so
 * that a data change can have it reload.
 */
public final class ListenerHolder {
    public static ListenerHolder instance;

    public final ConcurrentHashMap<String, ProcessorHolder> listeners = new ConcurrentHashMap<>();

    public static synchronized ListenerHolder getInstance(Context context) {
        if (instance == null) {
            instance = new ListenerHolder();
        }
        return instance;
    }
}
