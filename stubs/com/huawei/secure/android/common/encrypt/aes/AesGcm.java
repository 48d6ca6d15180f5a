package com.huawei.secure.android.common.encrypt.aes;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/** Stand-in for the Huawei secure AES-GCM helper, on javax.crypto: output is a 12-byte IV then the ciphertext. */
public class AesGcm {
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The encrypted bytes, or an empty array when the key or data is unusable. */
    public static byte[] encrypt(byte[] content, byte[] key) {
        if (content == null || key == null || (key.length != 16 && key.length != 32)) {
            return new byte[0];
        }
        try {
            byte[] iv = new byte[12];
            RANDOM.nextBytes(iv);
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
            byte[] sealed = cipher.doFinal(content);
            byte[] out = new byte[iv.length + sealed.length];
            System.arraycopy(iv, 0, out, 0, iv.length);
            System.arraycopy(sealed, 0, out, iv.length, sealed.length);
            return out;
        } catch (GeneralSecurityException e) {
            return new byte[0];
        }
    }
}
