/*
 * Holds process-wide HMS networking state: a single shared instance owning a LimitQueue built with
 * the arguments 10 and false, two volatile flags whose writes are visible to other threads, and
 * the fully qualified name of the interceptor chain type.
 */
package unnamed;

import com.huawei.hms.framework.common.LimitQueue;

public final class HttpInterceptorHolder {
    public static final HttpInterceptorHolder INSTANCE = new HttpInterceptorHolder();
    public LimitQueue queue = new LimitQueue(10, false);
    public static volatile boolean ready = false;
    public static volatile boolean busy = false;
    public static final String chainClassName = "com.huawei.hms.network.httpclient.Interceptor$Chain";
}
