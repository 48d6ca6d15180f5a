/*
 * Holds a request's parts in public fields that callers set directly; addHeader is the one helper.
 */
package unnamed;

import com.huawei.hms.network.base.common.Headers;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.config.NetworkConfig;

/** The parts of a MutableRequest being built or copied. */
public final class MutableRequestBuilder extends Request.Builder {
    public String method;
    public RequestUrl url;
    public Headers.Builder headers;
    public RequestBodyImpl body;
    public NetworkConfig networkConfig;
    public Object tag;

    /**
     * Creates the header builder on first use, so a builder that never got a header keeps headers
     * null; returns this for chaining.
     */
    public MutableRequestBuilder addHeader(String name, String value) {
        if (headers == null) {
            headers = new Headers.Builder();
        }
        headers.add(name, value);
        return this;
    }
}
