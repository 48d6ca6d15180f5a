package com.huawei.hms.network.inner.api;

import java.util.Map;

/** Stand-in for the Huawei network kit class of this name: the network diagnosis service. */
public interface NetDiagnosisNetworkService extends InterceptorNetworkService {
    void requestThirdMetrics(String traceId);

    Map<String, String> getSyncNetDiagnosisInfo(long startTime, long endTime, boolean failed, int option);
}
