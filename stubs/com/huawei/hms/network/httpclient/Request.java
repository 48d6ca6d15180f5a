package com.huawei.hms.network.httpclient;

import java.util.List;
import java.util.Map;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public abstract class Request {

    public abstract RequestBody getBody();

    public abstract Map<String, List<String>> getHeaders();

    public abstract String getMethod();

    public abstract String getOptions();

    public abstract Object getTag();

    public abstract String getUrl();

    public abstract Builder newBuilder();

    /** Builds requests; the network kit's builders extend it. */
    public abstract static class Builder {
    }
}
