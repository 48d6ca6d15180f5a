package unnamed;

import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.Response;

/**
 * A response kept in the HTTP cache, with the request it answered and when the request was sent
 * and the response received (ms).
 */
public final class CachedResponse {
    public final long sentMillis;
    public final long receivedMillis;
    public final Request request;
    public final Response response;

    public CachedResponse(long sentMillis, long receivedMillis, Request request, Response response) {
        this.sentMillis = sentMillis;
        this.receivedMillis = receivedMillis;
        this.request = request;
        this.response = response;
    }
}
