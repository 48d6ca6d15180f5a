package com.google.android.gms.internal.mlkit_vision_text_common;

import android.graphics.Rect;

import java.util.List;

/** Stand-in for the text recognizer's mapped text element: text a, bounding box b, corner points c. */
public final class zzvj {
    public String a;
    public Rect b;
    public List c;
}
