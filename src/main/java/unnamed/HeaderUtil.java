/*
 * Passes the cookies that a response's headers set to a cookie jar, skipping the jar that keeps
 * nothing and any request URL that does not parse.
 */
package unnamed;

import java.util.List;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.Headers;
import okhttp3.HttpUrl;

/** Hands the cookies that response headers set to the client's cookie jar. */
public final class HeaderUtil {
    private HeaderUtil() {
    }

    public static void receiveHeaders(CookieJar cookieJar, RequestUrl url, Headers headers) {
        if (cookieJar == CookieJar.NO_COOKIES) {
            return;
        }
        HttpUrl httpUrl = HttpUrl.parse(url.value);
        if (httpUrl == null) {
            return;
        }
        List<Cookie> cookies = Cookie.parseAll(httpUrl, headers);
        // The jar is only called when the headers set at least one cookie.
        if (!cookies.isEmpty()) {
            cookieJar.saveFromResponse(httpUrl, cookies);
        }
    }
}
