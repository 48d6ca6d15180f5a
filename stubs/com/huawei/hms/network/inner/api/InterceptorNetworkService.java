package com.huawei.hms.network.inner.api;

/** Stand-in for the Huawei network kit class of this name: a service that intercepts requests. */
public interface InterceptorNetworkService extends NetworkService {
}
