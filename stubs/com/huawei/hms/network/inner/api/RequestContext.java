package com.huawei.hms.network.inner.api;

import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.httpclient.Response;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public abstract class RequestContext {

    public abstract String getChannel();

    public abstract int getConnectTimeout();

    public abstract boolean isCancel();

    public abstract Request request();

    public abstract RequestFinishedInfo requestFinishedInfo();

    public abstract Response response();

    public abstract Throwable throwable();
}
