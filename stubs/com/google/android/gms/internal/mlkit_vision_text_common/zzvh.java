package com.google.android.gms.internal.mlkit_vision_text_common;

import android.os.Parcel;

/** Stand-in for the text recognizer's options parcel; its fields are not known here, so it writes none. */
public final class zzvh {
    public void writeToParcel(Parcel dest, int flags) {
    }
}
