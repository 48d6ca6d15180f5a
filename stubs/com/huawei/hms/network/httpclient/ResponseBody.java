package com.huawei.hms.network.httpclient;

import java.io.Closeable;
import java.io.InputStream;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public abstract class ResponseBody implements Closeable {

    public abstract InputStream getInputStream();
}
