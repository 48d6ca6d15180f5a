package unnamed;

import android.os.IInterface;

/** The binder through which a remote job service reports a finished job. */
public interface JobResultCallback extends IInterface {
}
