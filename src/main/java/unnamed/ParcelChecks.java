package unnamed;

import android.os.BadParcelableException;
import android.os.Parcel;

/** Checks on a request parcel once a binder call has read its arguments. */
public final class ParcelChecks {
    private ParcelChecks() {
    }

    /** Fails when the caller sent more than the call read. */
    public static void finishRead(Parcel data) {
        int unread = data.dataAvail();
        if (unread > 0) {
            throw new BadParcelableException("Parcel data not fully consumed, unread size: " + unread);
        }
    }
}
