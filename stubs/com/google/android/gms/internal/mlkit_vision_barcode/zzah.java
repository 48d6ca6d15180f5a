package com.google.android.gms.internal.mlkit_vision_barcode;

import android.os.Parcel;

/** Stand-in for the barcode scanner's options parcel; its fields are not known here, so it writes none. */
public final class zzah {
    public void writeToParcel(Parcel dest, int flags) {
    }
}
