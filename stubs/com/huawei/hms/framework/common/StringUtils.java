package com.huawei.hms.framework.common;

import java.util.Collection;

/** Stand-in for the Huawei SDK's string helpers. */
public class StringUtils {

    public static boolean stringToBoolean(String value, boolean defaultValue) {
        if ("true".equalsIgnoreCase(value)) {
            return true;
        }
        return "false".equalsIgnoreCase(value) ? false : defaultValue;
    }

    public static int stringToInteger(String value, int defaultValue) {
        try {
            return Integer.parseInt(value.trim());
        } catch (RuntimeException e) {
            return defaultValue;
        }
    }

    public static boolean strEquals(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }

    /** Masks every other character of the message, so that logs and reports carry no full value. */
    public static String anonymizeMessage(String message) {
        if (message == null) {
            return "";
        }
        char[] chars = message.toCharArray();
        for (int i = 1; i < chars.length; i += 2) {
            chars[i] = '*';
        }
        return new String(chars);
    }

    public static String collection2String(Collection<?> values) {
        if (values == null || values.isEmpty()) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (Object value : values) {
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(value);
        }
        return builder.toString();
    }
}
