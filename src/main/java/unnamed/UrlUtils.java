package unnamed;

import java.util.Locale;

/**
 * Makes the key an URL is cached under: its scheme and host in lower case, the rest as given.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    public static String normalizeUrl(String url) {
        if (url == null) {
            return null;
        }
        int schemeEnd = url.indexOf("://");
        if (schemeEnd < 0) {
            return url;
        }
        int hostEnd = schemeEnd + 3;
        while (hostEnd < url.length() && "/?#".indexOf(url.charAt(hostEnd)) < 0) {
            hostEnd++;
        }
        return url.substring(0, hostEnd).toLowerCase(Locale.US) + url.substring(hostEnd);
    }
}
