package unnamed;

/** The outcome of probing one url: the HTTP code (-1 when no answer came), its time and error. */
public final class DetectResult2 {
    public final String url;
    public final int responseCode;
    public final long costTime;
    public final Exception error;

    public DetectResult2(String url, int responseCode, long costTime, Exception error) {
        this.url = url;
        this.responseCode = responseCode;
        this.costTime = costTime;
        this.error = error;
    }

    public boolean isSuccess() {
        return responseCode > 0 && responseCode < 500;
    }
}
