package com.huawei.hms.network.inner.api;

import java.net.UnknownHostException;
import java.util.List;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public interface DnsNetworkService extends NetworkService {

    List lookup(String hostname) throws UnknownHostException;
}
