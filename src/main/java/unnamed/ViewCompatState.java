package unnamed;

import java.util.WeakHashMap;

/** The per-view state that view compatibility helpers keep, weakly keyed by view. */
public final class ViewCompatState {
    public static final WeakHashMap views = new WeakHashMap();
}
