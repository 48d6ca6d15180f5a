/*
 * Request whose six public fields are assigned directly and read back by the getters. getHeaders
 * converts the Headers to a multimap, getOptions gives the NetworkConfig's string form, and getUrl
 * returns the wrapped url's value. headers, networkConfig and url must be set before their getters
 * run, or those calls throw NullPointerException.
 */
package unnamed;

import com.huawei.hms.network.base.common.Headers;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.RequestBody;
import com.huawei.hms.network.httpclient.config.NetworkConfig;

import java.util.Map;

public final class MutableRequest extends Request {
    public String method;
    public RequestUrl url;
    public Headers headers;
    public RequestBodyImpl body;
    public NetworkConfig networkConfig;
    public Object tag;

    @Override // com.huawei.hms.network.httpclient.Request
    public final RequestBody getBody() {
        return this.body;
    }

    @Override // com.huawei.hms.network.httpclient.Request
    public final Map getHeaders() {
        return this.headers.toMultimap();
    }

    @Override // com.huawei.hms.network.httpclient.Request
    public final String getMethod() {
        return this.method;
    }

    @Override // com.huawei.hms.network.httpclient.Request
    public final String getOptions() {
        return this.networkConfig.toString();
    }

    public final NetworkConfig getConfig() {
        return this.networkConfig;
    }

    @Override // com.huawei.hms.network.httpclient.Request
    public final Object getTag() {
        return this.tag;
    }

    @Override // com.huawei.hms.network.httpclient.Request
    public final String getUrl() {
        return this.url.value;
    }

    /**
     * The builder gets method, url, body and tag as the same references. It gets a fresh Headers
     * builder from headers and a NetworkConfig rebuilt from the string form of configObj.
     */
    @Override // com.huawei.hms.network.httpclient.Request
    public final Request.Builder newBuilder() {
        MutableRequestBuilder builder = new MutableRequestBuilder();
        builder.method = this.method;
        builder.url = this.url;
        builder.headers = this.headers.newBuilder();
        builder.body = this.body;
        builder.networkConfig = new NetworkConfig(this.networkConfig.configObj.toString());
        builder.tag = this.tag;
        return builder;
    }
}
