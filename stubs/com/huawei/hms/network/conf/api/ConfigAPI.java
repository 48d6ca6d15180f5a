package com.huawei.hms.network.conf.api;

import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the Huawei network kit's remote configuration: the values set here, else null. */
public class ConfigAPI {
    private static final ConcurrentHashMap<String, Object> VALUES = new ConcurrentHashMap<>();

    public static Object getValue(String key) {
        return key == null ? null : VALUES.get(key);
    }

    public static void putValue(String key, Object value) {
        VALUES.put(key, value);
    }
}
