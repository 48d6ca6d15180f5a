/*
 * A pending result for one remote call, where the kind byte picks the transaction. sendTransaction
 * writes the interface token, a new ResultCallback2 binder tagged with the same kind, and the
 * optional parcelable payload, then transacts code 102 for kind 0 or 103 for any other kind.
 * setFailure sets the result from a non-success Status by passing it through createFailedResult,
 * which hands the same Status back as the result.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

public final class BinderPendingResult extends BasePendingResult {
  /**
   * Chooses both the transaction code and the tag given to the callback: 0 gives 102, and any
   * other value gives 103.
   */
  public final byte kind;

  public BinderPendingResult(ApiClient googleApiClient, byte idx) {
    super(googleApiClient);
    this.kind = idx;
    // These checks run after super(googleApiClient), so the base constructor has already received
    // the client before a null one is rejected here.
    Preconditions.checkNotNull(googleApiClient, "GoogleApiClient must not be null");
    Preconditions.checkNotNull(ApiSpec.API, "Api must not be null");
  }

  @Override
  public final ApiResult createFailedResult(Status status) {
    byte idx = this.kind;
    return status;
  }

  public final void sendTransaction(BaseClient abstractClient) throws RemoteException {
    switch (this.kind) {
      case 0: {
          ServiceRequest aView = (ServiceRequest) abstractClient;
          BaseProxy i = (RemoteBinderProxy)aView.getBinder();
          ResultCallback2 callback2 = new ResultCallback2(this, (byte)0);
          Parcelable parcelable = aView.payload;
          Parcel obtain = Parcel.obtain();
          obtain.writeInterfaceToken(i.descriptor);
          int n6 = ParcelConstants.MARKER;
          obtain.writeStrongBinder(callback2);
          // The payload uses a leading int flag: 0 means no payload follows, and 1 means the
          // parcelable's own fields follow. The reading side must read the flag first, in the same
          // order.
          if (parcelable == null) {
            obtain.writeInt(0);
          } else {
            obtain.writeInt(1);
            parcelable.writeToParcel(obtain, 0);
          }
          i.transact(102, obtain);
          return;
        }
      default: {
          // This branch matches case 0 step for step, except that it tags the callback with 1 and
          // uses transaction code 103.
          ServiceRequest aView = (ServiceRequest) abstractClient;
           BaseProxy i = (RemoteBinderProxy)aView.getBinder();
          ResultCallback2 callback2 = new ResultCallback2(this, (byte)1);
          Parcelable parcelable = aView.payload;
          Parcel obtain = Parcel.obtain();
          obtain.writeInterfaceToken(i.descriptor);
          int n6 = ParcelConstants.MARKER;
          obtain.writeStrongBinder(callback2);
          if (parcelable == null) {
            obtain.writeInt(0);
          } else {
            obtain.writeInt(1);
            parcelable.writeToParcel(obtain, 0);
          }
          i.transact(103, obtain);
          return;
        } 
    } 
  }
  
  public final void setFailure(Status status) {
    // Only non-success statuses pass this check. A success Status fails the precondition before
    // any result is set.
    Preconditions.checkArgument("Failed result must not be success", !status.isSuccess());
    setResult(createFailedResult(status));
  }
}
