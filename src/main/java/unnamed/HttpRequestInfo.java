package unnamed;

/**
 * The parts of an HTTP request that an OAuth signature covers: its method and its URL.
 */
public final class HttpRequestInfo {
    public final String method;
    public final String url;

    public HttpRequestInfo(String method, String url) {
        this.method = method;
        this.url = url;
    }
}
