package com.huawei.hms.framework.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/** Stand-in for the Huawei SDK's preferences wrapper over SharedPreferences. */
public class PLSharedPreferences {
    private final SharedPreferences preferences;

    public PLSharedPreferences(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }
}
