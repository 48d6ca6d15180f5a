package unnamed;

/** One request as the network kit's prediction models see it: its url, host and start time. */
public final class ApiCallback {
    public Object url;
    public Object host;
    public long timestamp;

    public ApiCallback(String url, String host, long timestamp) {
        this.url = url;
        this.host = host;
        this.timestamp = timestamp;
    }
}
