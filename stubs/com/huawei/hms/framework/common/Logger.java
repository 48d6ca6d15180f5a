package com.huawei.hms.framework.common;

import android.util.Log;

/** Stand-in for the Huawei SDK's logger: writes to android.util.Log, formatting extra arguments. */
public class Logger {

    public static void v(String tag, Object message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void v(String tag, String format, Object... args) {
        Log.v(tag, format(format, args));
    }

    public static void d(String tag, Object message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void i(String tag, Object message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void i(String tag, String format, Object... args) {
        Log.i(tag, format(format, args));
    }

    public static void w(String tag, Object message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void w(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }

    public static void w(String tag, String format, Object... args) {
        Log.w(tag, format(format, args));
    }

    public static void e(String tag, Object message) {
        Log.e(tag, String.valueOf(message));
    }

    private static String format(String format, Object... args) {
        try {
            return String.format(format, args);
        } catch (RuntimeException e) {
            return format;
        }
    }
}
