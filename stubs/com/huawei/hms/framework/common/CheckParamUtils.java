package com.huawei.hms.framework.common;

import java.util.regex.Pattern;

/** Stand-in for the Huawei SDK's argument checks. */
public class CheckParamUtils {
    private static final Pattern IPV4 = Pattern.compile("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$");
    private static final Pattern IPV6 = Pattern.compile("^[0-9a-fA-F:.]*:[0-9a-fA-F:.]*$");

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static boolean isIpV4(String address) {
        return address != null && IPV4.matcher(address).matches();
    }

    public static boolean isIpV6(String address) {
        return address != null && IPV6.matcher(address).matches();
    }
}
