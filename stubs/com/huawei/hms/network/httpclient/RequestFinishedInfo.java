package com.huawei.hms.network.httpclient;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public abstract class RequestFinishedInfo {

    public abstract String getNetworkSdkType();

    public abstract Metrics getMetrics();

    public abstract MetricsTime getMetricsRealTime();

    public abstract MetricsTime getMetricsTime();

    public abstract String getHost();

    public abstract Response getResponse();

    /** What a finished request connected to. */
    public abstract static class Metrics {

        public abstract String getSuccessIp();

        public abstract java.util.List<String> getConnectIps();
    }

    /** When each phase of a finished request started and ended, in milliseconds. */
    public abstract static class MetricsTime {

        public abstract long getDnsStartTime();

        public abstract long getDnsEndTime();

        public abstract long getConnectStartTime();

        public abstract long getConnectEndTime();

        public abstract long getSecureConnectStartTime();

        public abstract long getSecureConnectEndTime();
    }
}
