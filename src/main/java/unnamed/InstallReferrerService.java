package unnamed;

import android.os.IInterface;

/** The install-referrer service's binder interface. */
public interface InstallReferrerService extends IInterface {
}
