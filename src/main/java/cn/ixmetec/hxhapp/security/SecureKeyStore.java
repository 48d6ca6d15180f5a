/*
 * Obtains a ZIP decryption password and a notification encryption key from the Parse cloud
 * function "getClientSecrets". Each key is held in a field and cached with its expiry in the
 * EncryptedSharedPreferences file "secure_key_store". init builds the single instance and loads
 * cached keys or fetches them, and it must run before the static getters. A getter returns an
 * unexpired cached key; otherwise it refetches and, if the refetch fails, falls back to the stale
 * value. fetchSecrets does nothing unless a current team id exists and the Parse user is
 * authenticated.
 */
package cn.ixmetec.hxhapp.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import cn.ixmetec.hxhapp.parse.RequestSigner;

import com.parse.ParseCloud;
import com.parse.ParseException;
import com.parse.ParseUser;

import java.time.Instant;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ExceptionFactory;
import unnamed.PreferenceHelper;

/**
 * 从服务端获取密钥并缓存在加密存储中。
 * 
 * 注意：访问密钥前需先调用 init()
 */
public final class SecureKeyStore {
    /**
     * volatile so a store assigned by one thread is seen fully by getters on other threads. It
     * stays null until init finishes.
     */
    public static volatile SecureKeyStore instance;
    /**
     * Lets only the first init caller build the store. A concurrent second caller returns while
     * the first is still running, so instance may still be null at that point.
     */
    public static final AtomicBoolean initStarted = new AtomicBoolean(false);
    public final Context appContext;
    /**
     * Left null in the fallback instance. hasUnexpiredKey, fetchSecrets and getSecretsVersion all
     * check for null before using it.
     */
    public SharedPreferences prefs;
    public String zipDecryptPassword;
    public String notifyEncKey;

    public SecureKeyStore(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static void init(Context context) {
        // 只允许初始化一次
        if (instance != null) return;
        // compareAndSet claims initialization atomically. Once set it is never reset, so a failed
        // init cannot be retried.
        if (!initStarted.compareAndSet(false, true)) return;
        
        try {
            SecureKeyStore store = new SecureKeyStore(context);
            // Gets or creates the AES-256-GCM master key in the Android Keystore and returns its
            // alias.
            String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
            store.prefs = EncryptedSharedPreferences.create(
                    "secure_key_store",
                    masterKeyAlias,
                    store.appContext,
                    EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
            
            // Can call fetchSecrets, which runs ParseCloud.callFunction on the calling thread, so
            // init may block on the network.
            store.loadCachedKeys();
            
            // Published only after prefs and keys are loaded, so getters never see a half-built
            // store.
            instance = store; // 只有成功才保存实例
        } catch (Exception e) {
            // The fallback store has null prefs, so fetchSecrets returns at once. Both keys then
            // stay null for the rest of the process, because init will not run again.
            Log.e("SecureKeyStore", "SecureKeyStore 初始化失败，密钥将需要从服务端获取", e);
            // 创建一个空的实例，密钥为 null
            instance = new SecureKeyStore(context);
        }
    }

    /**
     * Same flow as getNotifyEncKey, except that total failure is reported through
     * ExceptionFactory.error instead of returning an empty string.
     */
    public static String getZipDecryptPassword() {
        if (instance == null) {
            ExceptionFactory.error("SecureKeyStore 未初始化，请先调用 SecureKeyStore.init(context)");
            return null;
        }
        String cached = instance.zipDecryptPassword;
        if (cached != null && !cached.isEmpty()) {
            // 检查缓存是否过期，如果未过期直接返回缓存值
            if (instance.hasUnexpiredKey("zip_expires_at")) {
                return cached;
            }
            // 缓存已过期，尝试重新获取，但失败时使用缓存的旧密钥作为降级
            instance.fetchSecrets("zip");
            // fetchSecrets never clears the field on failure, so here it holds either the new
            // password or the old one.
            String newCached = instance.zipDecryptPassword;
            // A fresh value is returned only if the stored expiry is now valid too. Otherwise the
            // line below returns the same field, that is, the stale key as a grace period.
            if (newCached != null && !newCached.isEmpty() && instance.hasUnexpiredKey("zip_expires_at")) {
                return newCached;
            }
            // 重新获取失败或仍过期，使用旧密钥（宽限期）
            return instance.zipDecryptPassword; // 使用缓存的旧密钥
        }
        // 缓存为空，尝试获取新密钥
        instance.fetchSecrets("zip");
        // 如果获取失败，尝试使用之前可能存在的密钥
        String finalCached = instance.zipDecryptPassword;
        // Covers a fetch that succeeded from an empty cache.
        if (finalCached != null && !finalCached.isEmpty()) {
            return finalCached;
        }
        // If ExceptionFactory.error returns, callers get null and must handle it.
        ExceptionFactory.error("ZIP 解密密码不可用：未从服务端获取，请确保网络连接正常并已登录团队。");
        return null;
    }

    public static String getNotifyEncKey() {
        if (instance == null) {
            ExceptionFactory.error("SecureKeyStore 未初始化，请先调用 SecureKeyStore.init(context)");
            return null;
        }
        String cached = instance.notifyEncKey;
        if (cached != null && !cached.isEmpty()) {
            // 检查缓存是否过期，如果未过期直接返回缓存值
            if (instance.hasUnexpiredKey("notify_expires_at")) {
                return cached;
            }
            // 缓存已过期，尝试重新获取，但失败时使用缓存的旧密钥作为降级
            instance.fetchSecrets("notification");
            String newCached = instance.notifyEncKey;
            // For example, if the server sent no parsable expiresAt, the old expiry stays stored,
            // this test fails, and the code below returns the key anyway.
            if (newCached != null && !newCached.isEmpty() && instance.hasUnexpiredKey("notify_expires_at")) {
                return newCached;
            }
            // 重新获取失败或仍过期，使用旧密钥（宽限期）
            return instance.notifyEncKey; // 使用缓存的旧密钥
        }
        // 缓存为空，尝试获取新密钥
        instance.fetchSecrets("notification");
        // 如果获取失败，尝试使用之前可能存在的密钥
        String finalCached = instance.notifyEncKey;
        if (finalCached != null && !finalCached.isEmpty()) {
            return finalCached;
        }
        // Unlike the ZIP path, a missing key is only logged, and "" is returned instead of null.
        Log.w("SecureKeyStore", "通知密钥不可用：未从服务端获取");
        return "";
    }

    public static String getSecretsVersion() {
        if (instance == null) {
            ExceptionFactory.error("SecureKeyStore 未初始化，请先调用 SecureKeyStore.init(context)");
            return null;
        }
        // "0" means no version was ever stored, or the store has no prefs.
        return instance.prefs != null ? instance.prefs.getString("secrets_version", "0") : "0";
    }

    public final boolean hasUnexpiredKey(String expiryKey) {
        if (prefs == null) return false;
        long expiresAt = prefs.getLong(expiryKey, 0);
        // Applies a 300_000 ms (five-minute) safety margin. For example, a key expiring four
        // minutes from now already counts as expired. A missing expiry reads as 0 and is always
        // expired.
        return expiresAt > System.currentTimeMillis() + 300_000;
    }

    /**
     * 从服务端获取密钥并缓存。
     * 仅在已登录且存在当前团队ID时请求。
     * @param purpose "zip" 或 "notification"
     */
    public final void fetchSecrets(String purpose) {
        if (prefs == null) return;
        // Any other purpose is ignored, because only these two keys have storage slots.
        if (!"zip".equals(purpose) && !"notification".equals(purpose)) return;
        
        // 读取团队ID
        String teamId;
        try {
            // The team id lives in PreferenceHelper's prefs. A whitespace-only id is treated as
            // missing by the check below.
            teamId = PreferenceHelper.getPrefs(appContext).getString("current_team_id", "");
        } catch (Exception e) {
            teamId = "";
        }
        
        if (teamId == null || teamId.trim().isEmpty()) return;

        // 读取当前用户
        ParseUser user;
        try {
            user = ParseUser.getCurrentUser();
        } catch (Exception e) {
            return;
        }
        // An unauthenticated session cannot call the cloud function, so the method skips the
        // request.
        if (user == null || !user.isAuthenticated()) return;

        try {
            HashMap<String, Object> params = new HashMap<>();
            // 添加设备标识（从SharedPreferences读取）
            String deviceId = "unknown";
            try {
                SharedPreferences sp = appContext.getSharedPreferences("app_prefs", 0);
                // Reads plain "app_prefs", not the encrypted store. "unknown" is sent when no id
                // is saved or the read throws.
                deviceId = sp.getString("device_id", "unknown");
            } catch (Exception e) {
                // 使用默认值
            }
            params.put("deviceId", deviceId);
            params.put("teamId", teamId);
            params.put("purpose", purpose);
            
            // 添加请求签名
            RequestSigner.attachSignature(appContext, params);
            
            // callFunction blocks until the server answers. Its map result is read field by field
            // below.
            HashMap<String, Object> result = (HashMap<String, Object>) ParseCloud.callFunction("getClientSecrets", params);
            
            // Proceeds only when "success" is the Boolean true. A missing or string value counts
            // as failure.
            if (result == null || !Boolean.TRUE.equals(result.get("success"))) {
                // 请求未成功，不会获取到密钥
                return;
            }
            
            String zipPassword = (String) result.get("zipDecryptPassword");
            String notifyKey = (String) result.get("notifyEncKey");
            String version = (String) result.get("secretsVersion");
            String expiresAtStr = (String) result.get("expiresAt");

            // Only the key for the requested purpose is stored, even if the response carries both
            // keys.
            boolean needZip = "zip".equals(purpose) && zipPassword != null && !zipPassword.isEmpty();
            boolean needNotify = "notification".equals(purpose) && notifyKey != null && !notifyKey.isEmpty();

            SharedPreferences.Editor editor;
            if (needZip) {
                zipDecryptPassword = zipPassword;
                editor = prefs.edit().putString("zip_decrypt_password", zipPassword);
                long expiresAtMs = 0;
                if (expiresAtStr != null && !expiresAtStr.isEmpty()) {
                    try {
                        // expiresAt is parsed as an ISO-8601 instant such as
                        // "2030-01-01T00:00:00Z". A missing or unparsable value leaves 0, which
                        // keeps the previously stored expiry.
                        expiresAtMs = Instant.parse(expiresAtStr).toEpochMilli();
                    } catch (Exception ignored) {}
                }
                if (expiresAtMs > 0) {
                    editor.putLong("zip_expires_at", expiresAtMs);
                }
                // The field above is already updated, so getters see the new key before apply's
                // background disk write finishes.
                editor.apply();
            }

            if (needNotify) {
                notifyEncKey = notifyKey;
                editor = prefs.edit().putString("notify_enc_key", notifyKey);
                long expiresAtMs = 0;
                if (expiresAtStr != null && !expiresAtStr.isEmpty()) {
                    try {
                        expiresAtMs = Instant.parse(expiresAtStr).toEpochMilli();
                    } catch (Exception ignored) {}
                }
                if (expiresAtMs > 0) {
                    editor.putLong("notify_expires_at", expiresAtMs);
                }
                editor.apply();
            }

            // The version is saved whenever the response has one, even if no key was stored.
            if (version != null) {
                prefs.edit().putString("secrets_version", version).apply();
            }
            if (needZip || needNotify) {
                // Marks the store as holding at least one key, which loadCachedKeys checks on the
                // next start.
                prefs.edit().putBoolean("initialized", true).apply();
            }
        } catch (ParseException e) {
            // ParseException - 网络或服务端错误
            Log.w("SecureKeyStore", "服务端密钥获取失败 purpose=" + purpose + " (ParseException code=" + e.getCode() + "): " + e.getMessage());
            // 失败时不清空，保留旧的值
        } catch (Exception e) {
            // 其他异常
            Log.w("SecureKeyStore", "服务端密钥获取失败 purpose=" + purpose + ": " + e.getMessage());
            // 失败时不清空，保留旧的值
        }
    }

    /**
     * 加载缓存的密钥。
     * 如果缓存为空，尝试从服务端获取。
     */
    public final void loadCachedKeys() {
        // Without the initialized flag, cached values are ignored and both keys are fetched.
        boolean hasInit = prefs.getBoolean("initialized", false);
        if (hasInit) {
            zipDecryptPassword = prefs.getString("zip_decrypt_password", null);
            notifyEncKey = prefs.getString("notify_enc_key", null);
            // One non-empty cached key is enough to skip fetching. The other key is then fetched
            // lazily by its getter. Expiry is not checked here.
            if (zipDecryptPassword != null && !zipDecryptPassword.isEmpty()) return;
            if (notifyEncKey != null && !notifyEncKey.isEmpty()) return;
        }
        fetchSecrets("zip");
        fetchSecrets("notification");
    }

}
