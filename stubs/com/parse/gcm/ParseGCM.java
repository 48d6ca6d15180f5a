package com.parse.gcm;

import android.content.Context;

/** Stand-in for the Parse GCM module's registration (GCM is not served): there is no push token to register. */
public final class ParseGCM {
    private ParseGCM() {
    }

    public static void register(Context context) {
    }
}
