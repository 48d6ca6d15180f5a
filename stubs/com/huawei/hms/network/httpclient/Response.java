package com.huawei.hms.network.httpclient;

import java.util.List;
import java.util.Map;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public abstract class Response<T> {

    public abstract int getCode();

    public abstract String getMessage();

    public abstract Map<String, List<String>> getHeaders();

    public abstract String getUrl();

    public abstract T getBody();

    /** Whether the code is a 2xx success. */
    public boolean isOK() {
        return getCode() >= 200 && getCode() < 300;
    }
}
