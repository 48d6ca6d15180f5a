package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

/** Keeps the connection of each Play services API and the handler their callbacks run on. */
public final class ClientOwner {
    public final Handler handler;
    public final ConcurrentHashMap<ConnectionKey, ConnectionManager> managers = new ConcurrentHashMap<>();

    public ClientOwner(Looper looper) {
        this.handler = new Handler(looper);
    }
}
