package com.huawei.hms.network.netdiag.tools;

/** Stand-in for the Huawei network diagnosis policy: keeps the last detection result for its listener. */
public class NetDetectAndPolicy {
    public final Object listener;
    public volatile Object lastResult;

    public NetDetectAndPolicy(Object listener) {
        this.listener = listener;
    }

    public void onDetectResult(Object result) {
        this.lastResult = result;
    }
}
