package com.huawei.hms.framework.common;

import android.content.Context;

/** Stand-in for the Huawei SDK's holder of the application context. */
public class ContextHolder {
    private static Context appContext;

    public static void setContext(Context context) {
        appContext = context == null ? null : context.getApplicationContext();
    }

    public static Context getAppContext() {
        return appContext;
    }

    public static Context getResourceContext() {
        return appContext;
    }
}
