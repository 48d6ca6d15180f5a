package com.google.android.gms.iid;

import android.os.IBinder;

/** Stand-in for Play services' messenger wrapper (GCM is not served): holds the binder it was made for. */
public class MessengerCompat {
    public final IBinder binder;

    public MessengerCompat(IBinder binder) {
        this.binder = binder;
    }
}
