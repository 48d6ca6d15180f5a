package unnamed;

import android.content.Context;

import cn.ixmetec.hxhapp.HXHApplication;

/**
 * The application context for the network kit's code, which has no context of its own.
 */
public final class ContextHolder {
    public static Context getAppContext() {
        return HXHApplication.instance;
    }

    /**
     * The context whose resources the kit reads: the application's.
     */
    public static Context getResourceContext() {
        return HXHApplication.instance;
    }
}
