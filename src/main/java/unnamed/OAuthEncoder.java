package unnamed;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * OAuth percent-encoding (RFC 3986): unreserved characters stay, everything else is %XX of its UTF-8 bytes.
 */
public final class OAuthEncoder {
    private OAuthEncoder() {
    }

    public static String encode(String value) {
        if (value == null) {
            return "";
        }
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
    }
}
