/*
 * Callable whose result depends on the kind byte: kind 0 returns null, and any other kind returns
 * the cache directory of the context held in AppContext.applicationContext.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class CacheDirCallable implements Callable {

    /**
     * Shared kind-0 instance, so its call yields null.
     */
    public static final CacheDirCallable INSTANCE = new CacheDirCallable((byte) 0);

    public final byte kind;
    public CacheDirCallable(byte b) {
        this.kind = b;
    }

    @Override
    public final Object call() {
        switch (CacheDirCallable.this.kind) {
            case 0:
                return null;
            default:
                return AppContext.applicationContext.getCacheDir();
        }
    }
}
