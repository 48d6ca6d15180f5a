package com.huawei.hms.framework.common;

import java.io.Closeable;
import java.io.IOException;

/** Stand-in for the Huawei SDK's stream helpers. */
public class IoUtils {

    public static void closeSecure(Closeable closeable) {
        closeQuietly(closeable);
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
