/*
 * Gives the install a device ID and an RSA key pair kept in the Android Keystore, and uses them to
 * sign request parameter maps. The constructor looks for the device ID in encrypted storage first,
 * then in the legacy plain preferences, then in ANDROID_ID, and last makes a random one, which it
 * saves. It then creates the key pair if the keystore has none and exports the public key as PEM.
 * signRequest copies the parameters, adds timestamp, nonce, deviceId, algorithm and public key,
 * and signs a sorted key=value string. attachSignature is the static entry point: it builds the
 * singleton when needed and rewrites the caller's map in place.
 */
package cn.ixmetec.hxhapp.parse;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.provider.Settings;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;
import android.util.Log;

import cn.ixmetec.hxhapp.security.EncryptionUtils;

import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public class RequestSigner {

    /**
     * The constructor generates the key under this alias and signRequest loads the private key by
     * it, so both must keep using the same name.
     */
    private static final String ALIAS_RSA = "request_signing_rsa";
    private static final String LEGACY_PREF_NAME = "request_signer";    // 旧的普通存储
    private static final String SECURE_KEY_DEVICE_ID = "device_id";
    /**
     * Set to "true" when a legacy ID is moved into encrypted storage; nothing in this class reads
     * it back.
     */
    private static final String SECURE_KEY_DEVICE_ID_MIGRATED = "device_id_migrated_to_encrypted";
    private static final String SIGN_ALGORITHM = "SHA256withRSA";

    /**
     * Only getInstance assigns this, under its lock; attachSignature reads it before calling
     * getInstance.
     */
    public static RequestSigner instance;

    public String deviceId;
    public final String publicKeyPem;

    /**
     * Throws IllegalStateException when key generation or public key export fails, and getInstance
     * passes that exception on to its caller.
     */
    private RequestSigner(Context context) {
        Context appContext = context.getApplicationContext();

        //  1. 从加密存储读取 deviceId
        String savedDeviceId = EncryptionUtils.getSecureData(appContext, SECURE_KEY_DEVICE_ID);
        // Migration only runs when encrypted storage has no ID, so after one successful move the
        // legacy preference is never read again.
        if (savedDeviceId == null) {
            // 迁移旧数据
            try {
                SharedPreferences legacy = appContext.getSharedPreferences(LEGACY_PREF_NAME, Context.MODE_PRIVATE);
                String old = legacy.getString("device_id", null);
                if (old != null) {
                    EncryptionUtils.saveSecureData(appContext, SECURE_KEY_DEVICE_ID, old);
                    EncryptionUtils.saveSecureData(appContext, SECURE_KEY_DEVICE_ID_MIGRATED, "true");
                    legacy.edit().remove("device_id").apply();
                }
                // Assigned even when old is null, so the no-legacy case falls through to fresh ID
                // generation below. If saving throws, the catch leaves savedDeviceId null and a
                // new ID is made.
                savedDeviceId = old;
            } catch (Exception e) {
                Log.e("RequestSigner", "deviceId 迁移失败，将生成新设备ID", e);
            }
        }
        this.deviceId = savedDeviceId;

        if (this.deviceId == null) {
            try {

                String androidId = Settings.Secure.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
                // IDs shorter than five characters count as invalid; for example, "abcd" has
                // length 4 and falls through to the random branch.
                if (androidId == null || androidId.isEmpty() || androidId.length() < 5) {
                    androidId = null; // 视为无效，走随机
                }
                this.deviceId = androidId;
            } catch (Exception e) {
                Log.w("RequestSigner", "读取 ANDROID_ID 失败，退回随机设备ID", e);
                this.deviceId = null;
            }
            if (this.deviceId == null) {
                // Result is "android-" followed by a 36-character random UUID.
                String newId = "android-" + UUID.randomUUID().toString();
                this.deviceId = newId;
            }
            // Saved so that later constructions find the ID at the first step and keep the same
            // value instead of generating again.
            EncryptionUtils.saveSecureData(appContext, SECURE_KEY_DEVICE_ID, this.deviceId);
            // 截断的 deviceId 预览（结果未使用）
            if (deviceId != null && deviceId.length() > 12) {
                deviceId.substring(0, 8).concat("...");
            }
        }

        // 确保 KeyStore 中生成 RSA 密钥对
        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            // The key is generated only when the alias is absent, so the same public key is
            // exported on every later launch.
            if (!ks.containsAlias(ALIAS_RSA)) {
                KeyPairGenerator kpg = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, "AndroidKeyStore");
                // The spec permits SHA-256 or SHA-512 digests with PKCS#1 padding for signing.
                // SHA256withRSA fits that, and an algorithm outside these lists would make
                // initSign fail for this key.
                kpg.initialize(new KeyGenParameterSpec.Builder(
                        ALIAS_RSA,
                        KeyProperties.PURPOSE_SIGN | KeyProperties.PURPOSE_VERIFY)
                        .setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                        .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                        .setKeySize(3072)
                        .build());
                kpg.generateKeyPair(); // 密钥不存在时创建
            }
        } catch (Exception e) {
            throw new IllegalStateException("生成RSA密钥对失败: " + e.getMessage(), e);
        }

        // 导出公钥 PEM（SPKI）
        try {
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            KeyStore.Entry entry = ks.getEntry(ALIAS_RSA, null);
            if (entry instanceof KeyStore.PrivateKeyEntry) {
                KeyStore.PrivateKeyEntry pke = (KeyStore.PrivateKeyEntry) entry;
                RSAPublicKey pub = (RSAPublicKey) pke.getCertificate().getPublicKey();
                String b64 = Base64.encodeToString(pub.getEncoded(), Base64.NO_WRAP);
                // NO_WRAP puts the whole Base64 body on one line between the header and footer.
                this.publicKeyPem = "-----BEGIN PUBLIC KEY-----\n" + b64 + "\n-----END PUBLIC KEY-----";
            } else {
                throw new IllegalStateException("未找到私钥条目");
            }
        } catch (Exception e) {
            throw new IllegalStateException("导出公钥失败: " + e.getMessage(), e);
        }
    }

    // 给参数挂载签名与上下文字段
    @SuppressWarnings("unchecked")
    public static void attachSignature(Context context, Map<String, Object> params) {
        // Lazily creates the signer on first use; a constructor exception propagates out of this
        // call.
        if (instance == null) {
            getInstance(context);
        }
        if (instance == null) {
            // 无签名能力时不注入空字段
            Log.e("RequestSigner", "⚠️ RequestSigner 未初始化，签名跳过！请检查 logcat 中 KeyStore 相关异常");
            return;
        }
        // signRequest returns a new map built from a copy, so the clear below does not lose data.
        // Refilling the caller's own map lets the caller see the added fields through the
        // reference it already holds.
        Map<String, Object> signed = instance.signRequest(params);
        params.clear();
        params.putAll(signed);
        Objects.toString(params.get("nonce"));
    }

    /**
     * Synchronized so two threads making their first call cannot build two signers.
     */
    public static synchronized RequestSigner getInstance(Context context) {
        if (instance == null) {
            instance = new RequestSigner(context);
        }
        return instance;
    }

    public Map<String, Object> signRequest(Map<String, Object> params) {
        // A null map is treated as empty, so the result then holds only the added fields and the
        // signature.
        Map<String, Object> base = params != null ? params : new HashMap<>();
        Map<String, Object> all = new HashMap<>(base);

        long ts = System.currentTimeMillis();
        String nonce = UUID.randomUUID().toString();

        // Stored as strings so the text that goes into the payload matches the value sent.
        all.put("timestamp", String.valueOf(ts));
        all.put("nonce", nonce);
        all.put("deviceId", deviceId);
        all.put("sigAlgo", SIGN_ALGORITHM);
        all.put("publicKey", publicKeyPem); // 原始 PEM

        String signature = null;
        try {
            StringBuilder sb = new StringBuilder();
            // A one-element array, because the lambda below can capture only effectively final
            // locals yet must flip this flag.
            final boolean[] first = {true};
            // Canonical payload: every key except signature and sessionToken, sorted by String
            // order and joined as key=value with &. For example, {teamId=T, userId=U} gives
            // "deviceId=..&nonce=..&publicKey=..&sigAlgo=SHA256withRSA&teamId=T&timestamp=..&userId=U".
            // Leaving out "signature" lets a re-signed map ignore its old signature. Null values
            // appear as "null".
            all.entrySet().stream()
                    .filter(e -> !"signature".equals(e.getKey()))
                    .filter(e -> !"sessionToken".equals(e.getKey()))
                    .sorted(Map.Entry.comparingByKey())
                    .forEach(e -> {
                        if (!first[0]) sb.append("&"); else first[0] = false;
                        sb.append(e.getKey()).append("=").append(String.valueOf(e.getValue()));
                    });
            String payload = sb.toString();

            Signature sig = Signature.getInstance(SIGN_ALGORITHM);
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            // Loads a handle to the keystore-held private key by alias; no password is used.
            PrivateKey priv = (PrivateKey) ks.getKey(ALIAS_RSA, null);
            sig.initSign(priv);
            sig.update(payload.getBytes(StandardCharsets.UTF_8));
            byte[] rawSig = sig.sign();
            signature = Base64.encodeToString(rawSig, Base64.NO_WRAP);
        } catch (Exception e) {
            Log.e("RequestSigner", "签名生成失败: " + e.getMessage(), e);
        }

        // When signing failed, the map is still returned with all other added fields but no
        // "signature" entry.
        if (signature != null) {
            all.put("signature", signature);
        } else {
            Log.e("RequestSigner", "请求签名生成失败，签名将缺失");
        }

        return all;
    }

    // 设备指纹：deviceId + 厂商 + 型号 + SDK 版本的 SHA-256
    public String generateDeviceFingerprint() {
        try {
            String manufacturer = Build.MANUFACTURER;
            String model = Build.MODEL;
            int sdkVersion = Build.VERSION.SDK_INT;

            String combined = deviceId + manufacturer + model + sdkVersion;
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(combined.getBytes(StandardCharsets.UTF_8));

            StringBuilder sb = new StringBuilder();
            // %02x on a Byte prints two hex digits, with negatives taken as unsigned; for example,
            // -1 gives "ff". The 32 hash bytes give 64 characters.
            for (byte b : hash) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            return deviceId;
        }
    }

    // 返回原始 PEM
    public String getPublicKeyPem() { return publicKeyPem; }
    public String getDeviceId() { return deviceId; }
}
