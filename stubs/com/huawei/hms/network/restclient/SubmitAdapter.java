package com.huawei.hms.network.restclient;

import com.huawei.hms.network.httpclient.Submit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public abstract class SubmitAdapter {

    public abstract Object adapt(Submit submit);

    public abstract Type responseType();

    /** Makes adapters for the return types it knows. */
    public abstract static class Factory {

        public abstract SubmitAdapter get(Type type, Annotation[] annotations, RestClient restClient);
    }
}
