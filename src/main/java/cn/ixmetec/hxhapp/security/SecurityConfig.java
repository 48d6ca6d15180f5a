/*
 * Resolves the JWT public key in PEM form from a fixed order of sources and memoizes it in the
 * static cachedPublicKey. The sources are the encrypted "jwt_public_key_store", the raw resource
 * jwt_public_key, a BuildConfig field found by reflection, and the JWT_PUBLIC_KEY environment
 * variable. The first usable value wins after literal "\n" sequences become newlines and the
 * result is trimmed. clearCachedKey clears the memo and the stored entries, so the next call
 * resolves the key again.
 */
package cn.ixmetec.hxhapp.security;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.security.crypto.EncryptedSharedPreferences;
import androidx.security.crypto.MasterKeys;

import cn.ixmetec.hxhapp.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import unnamed.ExceptionFactory;

/**
 * 应用安全配置 - 管理 JWT 公钥的读取与缓存
 */
public class SecurityConfig {

    // 缓存公钥，避免重复读取文件
    public static String cachedPublicKey = null;

    /**
     * 判断公钥是否可用（非空且不是占位符）。
     */
    public static boolean isUsableKey(String value) {
        // Null, blank and the placeholder text are all rejected, so an unfilled template never
        // counts as a key.
        return value != null && !value.trim().isEmpty() && !value.contains("REPLACE_WITH_PUBLIC_KEY");
    }

    /**
     * 清除缓存的公钥，强制下次重新读取
     */
    public static void clearCachedKey(Context context) {
        cachedPublicKey = null;
        try {
            // Must use the same file name and schemes as getJwtPublicKey, or it would open a
            // different store.
            SharedPreferences prefs = EncryptedSharedPreferences.create(
                "jwt_public_key_store",
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
            // Removes both the current key and id and the previous ones.
            prefs.edit()
                .remove("jwt_public_key")
                .remove("jwt_key_id")
                .remove("jwt_previous_public_key")
                .remove("jwt_previous_key_id")
                .apply();
        } catch (Exception e) {
            // 清除失败不影响应用运行
            Log.w("SecurityConfig", "清除公钥缓存失败", e);
        }
    }

    /**
     * 获取 JWT 公钥
     * 
     * 依次从加密存储的云端公钥、res/raw/jwt_public_key.pem、
     * BuildConfig.JWT_PUBLIC_KEY_PEM 和环境变量 JWT_PUBLIC_KEY 中查找
     *
     * @return PEM 格式的公钥
     */
    public static String getJwtPublicKey(Context context) {
        // 如果已经缓存，直接返回
        if (cachedPublicKey != null && !cachedPublicKey.isEmpty()) {
            // While a key is cached, none of the sources are reread, so changes to the store take
            // effect only after clearCachedKey.
            return cachedPublicKey;
        }

        // 1. 先从云端获取的加密存储中读取
        String cloudKey = null;
        try {
            SharedPreferences prefs = EncryptedSharedPreferences.create(
                "jwt_public_key_store",
                MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            );
            cloudKey = prefs.getString("jwt_public_key", null);
            prefs.getString("jwt_key_id", null);
        } catch (Exception e) {
            Log.w("SecurityConfig", "无法读取云端公钥，回退到内置公钥", e);
            // 读取失败，继续使用内置公钥
            cloudKey = null;
        }

        // 2. 如果云端有公钥，使用云端的
        if (isUsableKey(cloudKey)) {
            // Turns escaped two-character "\n" sequences into real line breaks. For example,
            // "-----BEGIN PUBLIC KEY-----\\nMII..." becomes multi-line PEM.
            cloudKey = cloudKey.replace("\\n", "\n").trim();
            cachedPublicKey = cloudKey;
            return cloudKey;
        }

        // 3. 如果云端没有，从文件读取（fallback）
        String fileKey = null;
        // try-with-resources closes both reader and stream. A missing resource throws and falls
        // through as null.
        try (InputStream inputStream = context.getResources().openRawResource(R.raw.jwt_public_key);
             BufferedReader reader = new BufferedReader(
                 new InputStreamReader(inputStream, StandardCharsets.UTF_8))) {
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine drops line terminators, so one '\n' is added back after each line.
                sb.append(line).append('\n');
            }
            fileKey = sb.toString();
        } catch (Exception e) {
            // 文件读取失败，继续尝试其他来源
            fileKey = null;
        }
        if (isUsableKey(fileKey)) {
            fileKey = fileKey.replace("\\n", "\n").trim();
            cachedPublicKey = fileKey;
            return fileKey;
        }

        // 4. 如果文件没有，尝试从 BuildConfig 读取
        String buildKey = null;
        try {
            // Looks up BuildConfig under the runtime package name. If the generated class lives in
            // another package, the lookup throws and this source is skipped.
            Class<?> buildConfigClass = Class.forName(context.getPackageName() + ".BuildConfig");
            java.lang.reflect.Field field = buildConfigClass.getDeclaredField("JWT_PUBLIC_KEY_PEM");
            // The field is static, so get takes null as its receiver.
            buildKey = (String) field.get(null);
        } catch (Exception e) {
            // BuildConfig 不存在或字段不存在，继续
        }
        if (isUsableKey(buildKey)) {
            buildKey = buildKey.replace("\\n", "\n").trim();
            cachedPublicKey = buildKey;
            return buildKey;
        }

        // 5. 如果都没有，尝试从环境变量读取
        String envKey = System.getenv("JWT_PUBLIC_KEY");
        if (isUsableKey(envKey)) {
            envKey = envKey.replace("\\n", "\n").trim();
            cachedPublicKey = envKey;
            return envKey;
        }

        // 6. 公钥未配置
        ExceptionFactory.error("JWT 公钥未配置，请填充 res/raw/jwt_public_key.pem 或 BuildConfig.JWT_PUBLIC_KEY_PEM。");
        // Reached only when all four sources fail. If ExceptionFactory.error returns, callers
        // receive null and nothing is cached.
        return null;
    }
}
