package com.huawei.hms.network;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CyclicBarrier;

/** Stand-in for the Huawei network kit's entry: its options by section and key, and its connection pool. */
public class ComposedNetworkKit {
    private static final ComposedNetworkKit INSTANCE = new ComposedNetworkKit();
    public final CyclicBarrier initBarrier = new CyclicBarrier(2);
    private final ConcurrentHashMap<String, String> options = new ConcurrentHashMap<>();

    public static ComposedNetworkKit getInstance() {
        return INSTANCE;
    }

    public String getOption(String section, String key) {
        return options.get(section + "/" + key);
    }

    public void setOption(String section, String key, String value) {
        options.put(section + "/" + key, value);
    }

    /** Closes the pooled connections: the kit keeps none here. */
    public void evictAllConnections() {
    }
}
