package com.google.android.gms.iid;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Stand-in for Play services' instance-ID listener (GCM is not served): a bound-less service whose token never refreshes. */
public class InstanceIDListenerService extends Service {
    public void onTokenRefresh() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
