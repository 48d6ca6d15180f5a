package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One request to the app's local HTTP servers as HttpServeHandler reads it: method, decoded path
 * (uri and path hold the same), query parameters with every value given, lower-cased headers and
 * the caller's address.
 */
public final class HttpRequest {
    public String method;
    public String uri;
    public String path;
    public Map<String, List<String>> parameters;
    public HashMap<String, String> headers;
    public String clientIp;
}
