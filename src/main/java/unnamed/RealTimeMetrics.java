/*
 * Holds one request's phase timestamps as public fields that other code fills in. Each overriding
 * getter returns its matching field unchanged, so the library's metrics view reads whatever was
 * stored last.
 */
package unnamed;

import com.huawei.hms.network.httpclient.RequestFinishedInfo;

/** Phase times of a request read from the wall clock, with when the request started. */
public final class RealTimeMetrics extends RequestFinishedInfo.MetricsTime {
    /**
     * No getter here exposes the start time; it can only be read as a public field.
     */
    public long requestStartTime;
    public long dnsStartTime;
    public long dnsEndTime;
    public long connectStartTime;
    public long connectEndTime;
    public long secureConnectStartTime;
    public long secureConnectEndTime;

    /**
     * A phase that is never recorded keeps the field default of 0, and its getter then returns 0.
     */
    @Override
    public long getDnsStartTime() {
        return dnsStartTime;
    }

    @Override
    public long getDnsEndTime() {
        return dnsEndTime;
    }

    @Override
    public long getConnectStartTime() {
        return connectStartTime;
    }

    @Override
    public long getConnectEndTime() {
        return connectEndTime;
    }

    @Override
    public long getSecureConnectStartTime() {
        return secureConnectStartTime;
    }

    @Override
    public long getSecureConnectEndTime() {
        return secureConnectEndTime;
    }
}
