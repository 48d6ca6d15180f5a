package com.huawei.hms.network.httpclient;

import java.io.IOException;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public abstract class Callback<T> {

    public abstract void onResponse(Submit<T> submit, Response<T> response) throws IOException;

    public abstract void onFailure(Submit<T> submit, Throwable error);
}
