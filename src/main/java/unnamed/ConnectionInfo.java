package unnamed;

/** One connection of a web socket: its domain, request, resolution, timings and failure. */
public final class ConnectionInfo {
    public String domain;
    public final RequestInfo request = new RequestInfo();
    public final DnsInfo dns = new DnsInfo();
    public final TimingInfo timing = new TimingInfo();
    public Exception failure;

    /** When the request started and the ping interval the client asked for. */
    public static final class RequestInfo {
        public long startTime;
        public long clientPingInterval;
    }
}
