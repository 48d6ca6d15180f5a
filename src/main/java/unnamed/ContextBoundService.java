package unnamed;

import android.content.Context;

/** A service bound to the application context it is made with. */
public final class ContextBoundService {
    public static final Object Companion = new Object();
    public final Context context;

    public ContextBoundService(Context context) {
        this.context = context;
    }
}
