package com.huawei.hms.network.inner.api;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public interface NetworkService {
    /** 1 when the first address is the better one to use, 0 when they are equal, -1 otherwise. */
    int compareIp(java.net.InetAddress first, java.net.InetAddress second);
}
