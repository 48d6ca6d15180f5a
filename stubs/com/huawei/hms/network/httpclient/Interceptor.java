package com.huawei.hms.network.httpclient;

import java.io.IOException;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public abstract class Interceptor {

    public abstract Response<ResponseBody> intercept(Chain chain) throws IOException;

    /** The rest of a request's way through the interceptors. */
    public abstract static class Chain {

        public abstract Request request();

        public abstract Response<ResponseBody> proceed(Request request) throws IOException;

        public abstract RequestFinishedInfo requestFinishedInfo();
    }
}
