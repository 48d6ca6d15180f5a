package unnamed;

import android.os.IBinder;

public final class BinderHolder implements BinderInterface {
  public IBinder mRemote;

  @Override
  public final IBinder asBinder() {
    return mRemote;
  }
}
