package com.huawei.hms.network.restclient;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public abstract class Converter<F, T> {

    public abstract T convert(F value) throws IOException;

    /** Makes converters for the types it knows; null for the others. */
    public abstract static class Factory {

        public Converter requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, RestClient restClient) {
            return null;
        }

        public Converter responseBodyConverter(Type type, Annotation[] annotations, RestClient restClient) {
            return null;
        }
    }
}
