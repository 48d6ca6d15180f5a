package com.huawei.hms.framework.common;

import java.lang.reflect.Method;

/** Stand-in for the Huawei SDK's reflection check. */
public class ReflectionUtils {

    /** Whether the class can be loaded and has a method of that name. */
    public static boolean checkCompatible(String className, String methodName) {
        try {
            for (Method method : Class.forName(className).getMethods()) {
                if (method.getName().equals(methodName)) {
                    return true;
                }
            }
        } catch (ClassNotFoundException | LinkageError ignored) {
        }
        return false;
    }
}
