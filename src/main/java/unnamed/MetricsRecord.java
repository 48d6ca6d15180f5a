package unnamed;

import com.huawei.hms.network.httpclient.RequestFinishedInfo;

/**
 * What a finished request connected to.
 */
public final class MetricsRecord extends RequestFinishedInfo.Metrics {
    public String successIp;

    @Override
    public final String getSuccessIp() {
        return this.successIp;
    }
}
