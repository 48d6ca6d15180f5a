package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import android.os.Parcel;
import android.os.Parcelable;

/** Stand-in for the bundled text recognizer's options parcel; its fields are not known here, so it reads and writes none. */
public final class zbom implements Parcelable {
    public static final Parcelable.Creator<zbom> CREATOR = new Parcelable.Creator<zbom>() {
        @Override
        public zbom createFromParcel(Parcel source) {
            return new zbom();
        }

        @Override
        public zbom[] newArray(int size) {
            return new zbom[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
