/*
 * Abstract Android Binder that concrete subclasses extend to implement InstallReferrerService.
 */
package unnamed;

import android.os.Binder;

public abstract class ServiceBinderStub extends Binder implements InstallReferrerService {
    public static final int DEFAULT_TRANSACTION = 0;
}
