package com.huawei.hms.framework.common;

import android.os.SystemClock;

/** Stand-in for the Huawei SDK's time helper. */
public class Utils {

    public static long getCurrentTime(boolean elapsed) {
        return elapsed ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }
}
