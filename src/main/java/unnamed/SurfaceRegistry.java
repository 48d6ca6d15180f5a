/*
 * Counts registrations per Surface under a lock and returns a new handle on every call. Listeners
 * hear about a surface only when its count goes from zero to one. The listener set is copied
 * inside the lock and notified outside it, so callbacks run without the lock held and see a
 * snapshot.
 */
package unnamed;

import android.util.Log;
import android.view.Surface;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SurfaceRegistry {
    public static final IntValue ID_SEQUENCE = ValueFactory.ofInt(0);
    public final Object lock = new Object();
    public final LinkedHashMap surfaceRefCounts = new LinkedHashMap();
    public final LinkedHashSet listeners = new LinkedHashSet();

    public final SurfaceHandle registerSurface(Surface surface) {
        List listRef;
        // An invalid surface is only logged; it is still counted and still gets a handle.
        if (!surface.isValid()) {
            Log.w("", "registerSurface: Surface " + surface + "");
        }
        SurfaceHandle surfaceHandle;
        synchronized (this.lock) {
            surfaceHandle = new SurfaceHandle(this, surface);
            Integer num = (Integer) this.surfaceRefCounts.get(surface);
            int intValue = (num != null ? num.intValue() : 0) + 1;
            this.surfaceRefCounts.put(surface, Integer.valueOf(intValue));
            // A repeated registration, for example a count going from 1 to 2, leaves the snapshot
            // null and notifies no one.
            if (intValue == 1) {
                listRef = CollectionsKt.toList(this.listeners);
            } else {
                listRef = null;
            }
        }
        if (listRef != null) {
            Iterator it = listRef.iterator();
            while (it.hasNext()) {
                ((SurfaceListener) it.next()).onSurfaceRegistered(surface);
            }
        }
        return surfaceHandle;
    }
}
