/*
 * Stores sensitive strings in an EncryptedSharedPreferences file keyed by an AES256-GCM MasterKey,
 * and moves chosen keys out of plain SharedPreferences into it. Every public method first calls
 * initEncryptedPreferences, which builds the static preferences and key once. A failure is
 * recorded in initFailed. The first failing call throws, and later calls find encryptedPrefs null,
 * so saves do nothing and reads return null.
 */
package cn.ixmetec.hxhapp.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKey;

import java.io.IOException;
import java.security.GeneralSecurityException;

/**
 * 敏感个人信息加密存储工具类
 * 使用Android Jetpack Security提供的EncryptedSharedPreferences
 * 来安全地存储敏感个人信息
 */
public class EncryptionUtils {
    
    /**
     * Shared by all callers; null until initialisation succeeds and never reset afterwards.
     */
    public static SharedPreferences encryptedPrefs;
    public static MasterKey masterKey;
    /**
     * Once true it stays true for the process, so initialisation is not retried.
     */
    public static boolean initFailed = false;
    
    /**
     * 初始化加密存储。
     * 初始化失败时抛出异常，不降级为明文存储。
     */
    public static synchronized void initEncryptedPreferences(Context context) {
        // The early return for initFailed means only the first failing call throws; later callers
        // continue with encryptedPrefs still null.
        if (encryptedPrefs != null || initFailed) return;
        try {
            masterKey = new MasterKey.Builder(context.getApplicationContext())
                    .setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
                    .build();

            encryptedPrefs = EncryptedSharedPreferences.create(
                    context.getApplicationContext(),
                    "encrypted_secure_prefs",
                    masterKey,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
        } catch (GeneralSecurityException | IOException e) {
            // 加密存储初始化失败时，不降级为明文 SharedPreferences，
            // 而是记录失败状态并抛出异常，交由上层处理。
            initFailed = true;
            String msg = "Encrypted storage initialization failed, cannot safely store sensitive data: " + e.getMessage();
            Log.e("EncryptionUtils", msg, e);

            throw new IllegalStateException(msg, e);
        }
    }
    
    /**
     * 安全地存储敏感个人信息
     */
    public static void saveSecureData(Context context, String key, String value) {
        initEncryptedPreferences(context);
        if (encryptedPrefs != null) {
            // apply() returns before the write reaches disk; a read through the same instance
            // right after still sees the new value.
            encryptedPrefs.edit().putString(key, value).apply();
        }
    }
    
    /**
     * 安全地获取敏感个人信息
     */
    public static String getSecureData(Context context, String key) {
        initEncryptedPreferences(context);
        if (encryptedPrefs != null) {
            return encryptedPrefs.getString(key, null);
        }
        return null;
    }
    
    /**
     * 获取加密的SharedPreferences实例，供其他组件使用
     */
    public static SharedPreferences getEncryptedPreferences(Context context) {
        initEncryptedPreferences(context);
        return encryptedPrefs;
    }
    
    /**
     * 检查加密存储是否可用
     */
    public static boolean isEncryptionAvailable(Context context) {
        initEncryptedPreferences(context);
        // The first call can throw instead of returning false. After a failure, later calls return
        // false because encryptedPrefs is still null.
        return encryptedPrefs != null && masterKey != null && !initFailed;
    }
    
    /**
     * 从普通SharedPreferences迁移敏感数据到加密存储
     */
    public static void migrateToEncryptedPreferences(Context context, String oldPrefName, String... keys) {
        SharedPreferences oldPrefs = context.getSharedPreferences(oldPrefName, Context.MODE_PRIVATE);
        
        initEncryptedPreferences(context);
        if (encryptedPrefs == null) return;
        
        SharedPreferences.Editor encryptedEditor = encryptedPrefs.edit();
        
        int migratedCount = 0;
        SharedPreferences.Editor oldEditor = oldPrefs.edit();
        
        for (String key : keys) {
            // Each key is read as a String first. On ClassCastException it is read as a long, and
            // a stored -1 is left in place because -1 is the "absent" default. Keys of any other
            // type stay in the old file.
            if (oldPrefs.contains(key)) {
                try {
                    String value = oldPrefs.getString(key, null);
                    if (value != null) {
                        encryptedEditor.putString(key, value);
                        oldEditor.remove(key);
                        migratedCount++;
                    }
                } catch (ClassCastException e) {
                    try {
                        long value = oldPrefs.getLong(key, -1L);
                        if (value != -1L) {
                            encryptedEditor.putLong(key, value);
                            oldEditor.remove(key);
                            migratedCount++;
                        }
                    } catch (ClassCastException ignored) {
                        // 其他类型忽略
                    }
                }
            }
        }
        
        encryptedEditor.apply();
        
        // Removal runs only if at least one key was copied. It removes only the keys that were
        // copied above. Both edits use asynchronous apply(), with the encrypted
        // write queued first.
        if (migratedCount > 0) {
            oldEditor.apply();
        }
    }
}
