package com.google.android.gms.internal.mlkit_vision_text_common;

/** Stand-in for the text recognizer's result of one text element: its box b, text d and language tag f. */
public final class zzr {
    public zzf b;
    public String d;
    public String f;
}
