/*
 * Keeps the address a finished request connected through and a list of connect addresses, both
 * read back through the RequestFinishedInfo.Metrics getters.
 */
package unnamed;

import com.huawei.hms.network.httpclient.RequestFinishedInfo;

/**
 * What a finished request connected to.
 */
public final class MetricsRecord extends RequestFinishedInfo.Metrics {
    public String successIp;
    public final java.util.ArrayList<String> connectIps = new java.util.ArrayList<>();

    @Override
    public final String getSuccessIp() {
        return this.successIp;
    }

    @Override
    public final java.util.List<String> getConnectIps() {
        // Returns the live list rather than a copy, so changes made through it show up here.
        return this.connectIps;
    }
}
