package unnamed;

/** Timestamps (ms) of the phases of one request; 0 for a phase that did not happen. */
public final class TimingInfo {
    public long dnsStart;
    public long dnsEnd;
    public long tcpStart;
    public long tcpEnd;
    public long sslEnd;
    public long connectEnd;
    public long requestStart;
    public long transferStart;
    public long firstByte;
    public long responseEnd;
    public long callStart;

    public long getTotalTime() {
        return WebSocketMetrics.diff(responseEnd, callStart);
    }

    public long getTtfb() {
        return WebSocketMetrics.diff(firstByte, requestStart);
    }
}
