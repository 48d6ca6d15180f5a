package com.huawei.hms.framework.common.hianalytics;

import java.util.LinkedHashMap;

/** Stand-in for the Huawei analytics event: ordered string fields. */
public class HianalyticsBaseData {
    private final LinkedHashMap<String, String> data = new LinkedHashMap<>();

    public HianalyticsBaseData put(String key, String value) {
        if (key != null && value != null) {
            data.put(key, value);
        }
        return this;
    }

    public HianalyticsBaseData put(String key, long value) {
        return put(key, String.valueOf(value));
    }

    public HianalyticsBaseData putIfNotDefault(String key, long value, long defaultValue) {
        return value == defaultValue ? this : put(key, value);
    }

    public HianalyticsBaseData put(String key, boolean value) {
        return put(key, String.valueOf(value));
    }

    public HianalyticsBaseData put(java.util.Map<String, String> values) {
        for (java.util.Map.Entry<String, String> entry : values.entrySet()) {
            put(entry.getKey(), entry.getValue());
        }
        return this;
    }

    public LinkedHashMap<String, String> get() {
        return data;
    }
}
