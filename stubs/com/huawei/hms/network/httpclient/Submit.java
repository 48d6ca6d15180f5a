package com.huawei.hms.network.httpclient;

import java.io.IOException;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public abstract class Submit<T> implements Cloneable {

    public abstract void enqueue(Callback<T> callback);

    public abstract Response<T> execute() throws IOException;

    public abstract boolean isExecuted();

    public abstract boolean isCanceled();

    public abstract void cancel();

    public abstract RequestFinishedInfo getRequestFinishedInfo();

    public abstract Request request() throws IOException;

    @Override
    public abstract Submit<T> clone();
}
