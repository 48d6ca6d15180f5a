package unnamed;

import java.util.WeakHashMap;

/** Per-view animation state shared by the screens, weakly keyed by view. */
public abstract class ViewPropertyRegistry {

    public static final WeakHashMap views = new WeakHashMap();
}
