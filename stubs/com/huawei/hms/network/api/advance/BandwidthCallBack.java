package com.huawei.hms.network.api.advance;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public interface BandwidthCallBack {

    void onBandwidth(String networkType, long bandwidth);
}
