package unnamed;

import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The answer of a local HTTP server (HttpServeHandler): a status number (see
 * HttpServeHandler.STATUS_CODES), the content type, the body stream and extra headers.
 */
public class HttpResponse {
    public final int status;
    public final String mimeType;
    public final InputStream data;
    public final long length;
    public final Map<String, String> headers = new LinkedHashMap<>();
    /** The headers under lower-case names, for lookups that ignore case. */
    public final Map<String, String> lowerCaseEntries = new HashMap<>();
    /** For a response read from a connection: the exchange that carried it. */
    public ResponseExchange exchange;

    public HttpResponse(int status, String mimeType, InputStream data, long length) {
        this.status = status;
        this.mimeType = mimeType;
        this.data = data;
        this.length = length;
    }

    public void addHeader(String name, String value) {
        this.headers.put(name, value);
    }
}
