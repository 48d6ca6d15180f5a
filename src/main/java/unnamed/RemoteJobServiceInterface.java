package unnamed;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

/** The job dispatcher's remote job service: starts a job described by a bundle and stops it. */
public interface RemoteJobServiceInterface extends IInterface {
    void start(Bundle bundle, JobResultCallback callback) throws RemoteException;

    void stop(Bundle bundle, boolean needToSendResult) throws RemoteException;
}
