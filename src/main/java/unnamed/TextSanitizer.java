/*
 * Cleans scanned text and judges whether it is worth keeping. sanitize strips invisible and
 * control characters and trims the result. isMeaningful sanitizes first, then accepts only results
 * of 3 to 48 characters that contain at least one letter or digit.
 */
package unnamed;

public abstract class TextSanitizer {
    public static final String[] uriPrefixes = {"http://", "https://", "wifi:", "begin:vcard", "mailto:", "tel:", "smsto:", "weixin://", "alipays://", "alipay://", "market://", "intent://", "geo:"};

    public static boolean isMeaningful(String str) {
        String sanitize = sanitize(str);
        // The length bounds apply to the sanitized text, not to the input. For example, "  ab "
        // becomes "ab", which at 2 characters is rejected, and "---" has 3 characters but no
        // letter or digit, so it is rejected too.
        if (sanitize.length() < 3 || sanitize.length() > 48) {
            return false;
        }
        for (int i = 0; i < sanitize.length(); i++) {
            if (Character.isLetterOrDigit(sanitize.charAt(i))) {
                return true;
            }
        }
        return false;
    }

    // Drops BOM, zero-width characters, control characters and DEL, then trims.
    public static String sanitize(String str) {
        if (str == null || str.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder(str.length());
        for (int i = 0; i < str.length(); i++) {
            char charAt = str.charAt(i);
            // The code values are 0xFEFF, 0x200B through 0x200D and 0x2060. Anything below a space
            // (0x20) and 127 are also dropped, so tabs and newlines are removed too, not just
            // trimmed.
            if (charAt != 65279 && charAt != 8203 && charAt != 8204 && charAt != 8205 && charAt != 8288 && charAt >= ' ' && charAt != 127) {
                sb.append(charAt);
            }
        }
        return sb.toString().trim();
    }
}
