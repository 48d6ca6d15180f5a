/*
 * Returns the stored secret, or creates, stores and returns a new 64-character lowercase hex one
 * on first use.
 */
package cn.ixmetec.hxhapp.parse;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

import unnamed.PreferenceHelper;

/** The secret that proves this device owns its personal notification settings: 32 random bytes in hex, made once and kept. */
public abstract class PersonalDeviceSecret {

    public static final String KEY = "personal_device_secret";

    /**
     * Synchronized so two first calls cannot each create and store a different secret.
     */
    public static synchronized String getOrCreateDeviceSecret(Context context) {
        SharedPreferences prefs = PreferenceHelper.getPreferences(context);
        String secret = prefs.getString(KEY, null);
        if (secret != null && !secret.isEmpty()) {
            return secret;
        }
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        StringBuilder hex = new StringBuilder(64);
        for (byte b : bytes) {
            // Masking with 0xf keeps the sign bits of negative bytes out; byte -1 becomes "ff" and
            // 10 becomes "0a".
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        secret = hex.toString();
        // apply updates the in-memory preferences at once, so later calls return this same secret.
        prefs.edit().putString(KEY, secret).apply();
        return secret;
    }
}
