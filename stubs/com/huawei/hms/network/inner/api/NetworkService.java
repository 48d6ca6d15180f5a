package com.huawei.hms.network.inner.api;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public interface NetworkService {
}
