package com.huawei.hms.network.inner.api;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public class NetworkKitInnerImpl {
    private static final NetworkKitInnerImpl INSTANCE = new NetworkKitInnerImpl();

    public static NetworkKitInnerImpl getInstance() {
        return INSTANCE;
    }

    /** The kit's service of that name, or null: the kit's services (DNS and others) are not installed here. */
    public NetworkService getService(String name) {
        return null;
    }

    /** The interceptor service of that name, or null: none is installed. */
    public InterceptorNetworkService getInterceptorNetworkService(String name) {
        return null;
    }

    /** The hosts of the kit's pooled connections: the kit keeps no pool here, so none. */
    public java.util.List<String> getHostsInConnectionPool() {
        return new java.util.ArrayList<>();
    }
}
