package unnamed;

import com.huawei.hms.network.base.common.FormBody;
import com.huawei.hms.network.httpclient.RequestBody;

/** A REST request while its arguments are applied: its body or form fields, content type and headers. */
public final class HttpRequestBuilder {
    public final MutableRequestBuilder requestBuilder;
    public RequestBody body;
    public FormBody.Builder formBuilder;
    public String contentType;

    public HttpRequestBuilder(MutableRequestBuilder requestBuilder) {
        this.requestBuilder = requestBuilder;
    }
}
