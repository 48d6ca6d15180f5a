/*
 * Wraps an existing Request so that a new Request subclass reports exactly the same data: each
 * overridden method, newBuilder included, forwards to the wrapped request and returns its answer
 * unchanged. The wrapper keeps no state of its own besides that reference.
 */
package unnamed;

import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.RequestBody;

import java.util.List;
import java.util.Map;

/**
 * A request that answers every question from the request it wraps.
 */
public final class WrappedRequest extends Request {
    public final Request request;

    /**
     * The reference is stored unchecked, so a null request makes each getter throw
     * NullPointerException on first use rather than here.
     */
    public WrappedRequest(Request request) {
        this.request = request;
    }

    @Override
    public final RequestBody getBody() {
        return this.request.getBody();
    }

    @Override
    public final Map<String, List<String>> getHeaders() {
        return this.request.getHeaders();
    }

    @Override
    public final String getMethod() {
        return this.request.getMethod();
    }

    @Override
    public final String getOptions() {
        return this.request.getOptions();
    }

    @Override
    public final Object getTag() {
        return this.request.getTag();
    }

    @Override
    public final String getUrl() {
        return this.request.getUrl();
    }

    @Override
    public final Request.Builder newBuilder() {
        return this.request.newBuilder();
    }
}
