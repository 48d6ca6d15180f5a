package com.huawei.hms.network.netdiag.tools;

/** Stand-in for the Huawei network diagnosis policy: keeps the last detection result for its listener. */
public class NetDetectAndPolicy {
    public final Object listener;
    public volatile Object lastResult;

    public NetDetectAndPolicy(Object listener) {
        this.listener = listener;
    }

    public volatile boolean detecting;

    /** Marks a detection round as started; results come through onDetectResult. */
    public void start() {
        detecting = true;
    }

    public void onDetectResult(Object result) {
        detecting = false;
        this.lastResult = result;
    }
}
