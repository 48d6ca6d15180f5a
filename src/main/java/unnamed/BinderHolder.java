/*
 * Exposes the IBinder stored in mRemote through the IInterface contract; asBinder returns the
 * field as it stands.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderHolder implements IInterface {
  public IBinder mRemote;

  @Override
  public final IBinder asBinder() {
    return mRemote;
  }
}
