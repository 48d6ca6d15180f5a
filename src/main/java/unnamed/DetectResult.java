/*
 * Holds the outcome and the timings of one network check; the start time is fixed when the object
 * is built.
 */
package unnamed;

public final class DetectResult {
    public int detectType = -1;
    public final long detectStartTime = System.currentTimeMillis();
    public String domain = "unknown";
    public int statusCode;
    public long totalTime;
    public String successIp;
    public boolean success;
    public long dnsTime;
    public long connectTime;
    public long tlsTime;
    public long connectStartTime;
    public long secureConnectStartTime;

    @Override
    public final String toString() {
        // Reports only five of the fields and leaves out the outcome and the step timings.
        return "DetectImpl{detectType=" + this.detectType + ", statusCode=" + this.statusCode + ", totalTime=" + this.totalTime + ", detectStartTime=" + this.detectStartTime + ", domain=" + this.domain + '}';
    }

}
