/*
 * Records the start and end readings of the DNS, connect and secure-connect phases of a finished
 * request. The readings are assigned directly to public fields and read back through the
 * RequestFinishedInfo.MetricsTime getters.
 */
package unnamed;

import com.huawei.hms.network.httpclient.RequestFinishedInfo;

/**
 * When each phase of a finished request started and ended. realTime tells whether the times are
 * elapsed-realtime clock readings rather than wall-clock ones.
 */
public final class MetricsTimeRecord extends RequestFinishedInfo.MetricsTime {
    public final boolean realTime;
    public final byte kind;
    /**
     * Each reading stays 0 until it is assigned, so a phase that was never set reads back as 0.
     */
    public long dnsStartTime;
    public long dnsEndTime;
    public long connectStartTime;
    public long connectEndTime;
    public long secureConnectStartTime;
    public long secureConnectEndTime;

    /**
     * realTime and kind are fixed here, while the phase times remain mutable.
     */
    public MetricsTimeRecord(boolean realTime, byte kind) {
        this.realTime = realTime;
        this.kind = kind;
    }

    @Override
    public final long getDnsStartTime() {
        return this.dnsStartTime;
    }

    @Override
    public final long getDnsEndTime() {
        return this.dnsEndTime;
    }

    @Override
    public final long getConnectStartTime() {
        return this.connectStartTime;
    }

    @Override
    public final long getConnectEndTime() {
        return this.connectEndTime;
    }

    @Override
    public final long getSecureConnectStartTime() {
        return this.secureConnectStartTime;
    }

    @Override
    public final long getSecureConnectEndTime() {
        return this.secureConnectEndTime;
    }
}
