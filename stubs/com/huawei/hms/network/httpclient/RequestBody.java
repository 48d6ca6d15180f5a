package com.huawei.hms.network.httpclient;

import java.io.IOException;
import java.io.OutputStream;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public abstract class RequestBody {

    public abstract long contentLength() throws IOException;

    public abstract String contentType();

    public abstract void writeTo(OutputStream outputStream) throws IOException;
}
