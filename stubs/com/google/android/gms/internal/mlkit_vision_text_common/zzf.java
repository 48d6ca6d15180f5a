package com.google.android.gms.internal.mlkit_vision_text_common;

/** Stand-in for the text recognizer's box of a text element: left a, top b, width c, height d, confidence e. */
public final class zzf {
    public int a;
    public int b;
    public int c;
    public int d;
    public float e;
}
