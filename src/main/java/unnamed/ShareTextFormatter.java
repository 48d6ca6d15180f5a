/*
 * decode turns Base32 text into key bytes. parse checks an otpauth link and returns a DeviceInfo
 * that keeps the secret as normalized Base32 text, calling decode only to reject a bad secret
 * early. format runs an HMAC over the time-step counter with the decoded key, and readInt reads
 * parse's optional numbers. Every method is static and nothing is stored.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * The authenticator's text formats: Base32 secrets, otpauth://totp links read from QR codes, and
 * the time-based one-time code (RFC 6238) shown and copied for an account.
 */
public abstract class ShareTextFormatter {

    public static final char[] ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567".toCharArray();

    /** Decodes Base32 (case, spaces, dashes and '=' padding ignored); throws IllegalArgumentException for any other character or an empty secret. */
    public static byte[] decode(String text) {
        String clean = text == null ? "" : text.replaceAll("[\\s=-]", "").toUpperCase(Locale.US);
        if (clean.isEmpty()) {
            throw new IllegalArgumentException("密钥为空");
        }
        // Each character carries 5 bits, so n characters yield n*5/8 whole bytes. For example, 16
        // characters give exactly 10 bytes, while 10 characters give 6 bytes and their last 2 bits
        // are dropped.
        ByteBuffer out = ByteBuffer.allocate(clean.length() * 5 / 8);
        int buffer = 0;
        int bits = 0;
        for (int i = 0; i < clean.length(); i++) {
            char c = clean.charAt(i);
            int value = c >= 'A' && c <= 'Z' ? c - 'A' : c >= '2' && c <= '7' ? c - '2' + 26 : -1;
            if (value < 0) {
                throw new IllegalArgumentException("密钥含有无效字符: " + c);
            }
            // Bits gather at the low end of buffer. Once 8 are pending, the top 8 become a byte
            // and the mask keeps only the rest, so buffer never holds more than 12 bits.
            buffer = (buffer << 5) | value;
            bits += 5;
            if (bits >= 8) {
                bits -= 8;
                out.put((byte) (buffer >> bits));
                buffer &= (1 << bits) - 1;
            }
        }
        byte[] bytes = new byte[out.position()];
        out.flip();
        out.get(bytes);
        return bytes;
    }

    /**
     * Reads otpauth://totp/Issuer:account?secret=...&issuer=...&algorithm=...&digits=...&period=...
     * The issuer parameter wins over the label's prefix; defaults are SHA1, 6 digits and 30 s.
     */
    public static DeviceInfo parse(String text) {
        URI uri;
        try {
            uri = new URI(text.trim());
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("不是有效的验证器二维码");
        }
        if (!"otpauth".equalsIgnoreCase(uri.getScheme()) || !"totp".equalsIgnoreCase(uri.getHost())) {
            throw new IllegalArgumentException("仅支持 otpauth://totp 格式的二维码");
        }
        // Only the first colon splits the label, so Shop:me:2 gives issuer Shop and account me:2.
        // getPath has already undone percent escapes.
        String label = uri.getPath() == null ? "" : uri.getPath().replaceFirst("^/", "");
        String labelIssuer = "";
        String account = label;
        int colon = label.indexOf(':');
        if (colon >= 0) {
            labelIssuer = label.substring(0, colon).trim();
            account = label.substring(colon + 1);
        }
        Map<String, String> query = new HashMap<>();
        String raw = uri.getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                // Pairs with no '=' or an empty name are skipped. Names are lowercased, and a
                // repeated name keeps its last value. Each value is decoded separately from the
                // raw query, so an escaped '&' stays inside its value.
                if (eq > 0) {
                    query.put(pair.substring(0, eq).toLowerCase(Locale.US), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        String secret = query.get("secret");
        if (secret == null || secret.trim().isEmpty()) {
            throw new IllegalArgumentException("二维码中缺少密钥");
        }
        // DeviceInfo gets this normalized text, not the bytes. The decode call here only serves to
        // throw for an invalid secret.
        secret = secret.replaceAll("[\\s=-]", "").toUpperCase(Locale.US);
        decode(secret);
        // An issuer parameter wins even when it is empty.
        String issuer = query.containsKey("issuer") ? query.get("issuer").trim() : labelIssuer;
        String algorithm = query.containsKey("algorithm") ? query.get("algorithm").trim().toUpperCase(Locale.US) : "SHA1";
        if (!algorithm.equals("SHA1") && !algorithm.equals("SHA256") && !algorithm.equals("SHA512")) {
            throw new IllegalArgumentException("不支持的算法: " + algorithm);
        }
        int digits = readInt(query.get("digits"), 6);
        if (digits != 6 && digits != 8) {
            throw new IllegalArgumentException("不支持的位数: " + digits);
        }
        int period = readInt(query.get("period"), 30);
        if (period <= 0) {
            throw new IllegalArgumentException("无效的周期: " + period);
        }
        return new DeviceInfo(account.trim(), issuer, secret, algorithm, digits, period);
    }

    public static int readInt(String value, int fallback) {
        if (value == null || value.trim().isEmpty()) {
            return fallback;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("无效的数字: " + value);
        }
    }

    /** The code for the time step holding timeMillis, zero-padded to digits; "" when the key or algorithm cannot be used. */
    public static String format(byte[] secret, String algorithm, int digits, int period, long timeMillis) {
        if (secret == null || secret.length == 0 || digits <= 0 || period <= 0) {
            return "";
        }
        try {
            // For example, sha256 becomes HmacSHA256. A name the platform lacks throws, and the
            // catch below returns "".
            Mac mac = Mac.getInstance("Hmac" + (algorithm == null || algorithm.isEmpty() ? "SHA1" : algorithm.toUpperCase(Locale.US)));
            mac.init(new SecretKeySpec(secret, "RAW"));
            // The counter is the number of whole steps since the epoch, as 8 big-endian bytes. At
            // 95,000 ms with a 30 s period it is 95 / 30 = 3.
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(Math.floorDiv(timeMillis / 1000L, (long) period)).array());
            // The low 4 bits of the last hash byte pick an offset from 0 to 15. The 4 bytes
            // starting there form the number, with the sign bit masked off so it is never
            // negative.
            int offset = hash[hash.length - 1] & 0x0f;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            // The code is the last digits of that number. 1234567890 with 6 digits gives 567890,
            // and a remainder of 42 is padded to 000042.
            long modulus = (long) Math.pow(10, digits);
            StringBuilder code = new StringBuilder(Long.toString(binary % modulus));
            while (code.length() < digits) {
                code.insert(0, '0');
            }
            return code.toString();
        } catch (GeneralSecurityException e) {
            return "";
        }
    }
}
