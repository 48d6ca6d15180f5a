package com.huawei.hms.network.base.util;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

/** Stand-in for the Huawei network kit class of this name: only the members this app calls. */
public class TypeUtils {

    /** The T of a Submit&lt;T&gt; return type, with a wildcard read as its upper bound. */
    public static Type getSubmitResponseType(Type type) {
        if (!(type instanceof ParameterizedType)) {
            throw new IllegalArgumentException("Submit return type must be parameterized as Submit<Foo> or Submit<? extends Foo>");
        }
        Type argument = ((ParameterizedType) type).getActualTypeArguments()[0];
        return argument instanceof WildcardType ? ((WildcardType) argument).getUpperBounds()[0] : argument;
    }
}
