package com.google.android.gms.internal.mlkit_vision_text_bundled_common;

import java.util.List;

/** Stand-in for the bundled text recognizer's text parcel: the recognized text and its line boxes. */
public final class zbok {
    public final String text;
    public final List lineBoxParcels;

    public zbok(String text, List lineBoxParcels) {
        this.text = text;
        this.lineBoxParcels = lineBoxParcels;
    }
}
