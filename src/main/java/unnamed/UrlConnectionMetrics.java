/*
 * Request-finished record for URL-connection requests, reported as "type_urlconnection". It owns
 * one metrics record and two time records, and each getter returns the same instance on every
 * call.
 */
package unnamed;

import com.huawei.hms.network.httpclient.RequestFinishedInfo;

public final class UrlConnectionMetrics extends BaseRequestFinishedInfo {
    /**
     * The boolean flag separates this plain time record from the real-time one that
     * getMetricsRealTime returns.
     */
    public final MetricsTimeRecord timeMetrics = new MetricsTimeRecord(false, (byte) 0);

    public final MetricsTimeRecord realTimeMetrics = new MetricsTimeRecord(true, (byte) 0);

    public final MetricsRecord metrics = new MetricsRecord();

    @Override
    public final String getNetworkSdkType() {
        return "type_urlconnection";
    }

    @Override
    public final RequestFinishedInfo.Metrics getMetrics() {
        return this.metrics;
    }

    @Override
    public final RequestFinishedInfo.MetricsTime getMetricsRealTime() {
        return this.realTimeMetrics;
    }

    @Override
    public final RequestFinishedInfo.MetricsTime getMetricsTime() {
        return this.timeMetrics;
    }
}
