/*
 * Holds the state of one network request for the RequestContext API: a settable request, its
 * response, failure, finish info, channel, connect timeout and cancel flag. Each getter returns
 * its field unchanged.
 */
package unnamed;

import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.inner.api.RequestContext;

import java.io.IOException;

public final class RequestContextImpl extends RequestContext {
    public int connectTimeout;
    public String channel;
    public Request request;
    public IOException exception;
    public Response response;
    public RequestFinishedInfo finishedInfo;
    public boolean canceled;

    /**
     * A non-null request that is not already a WrappedRequest is wrapped once; null and
     * already-wrapped requests are stored as they are, so repeated calls never double-wrap.
     * Assigning the public field directly skips this wrapping.
     */
    public final void setRequest(Request request) {
        if (request == null || request instanceof WrappedRequest) {
            this.request = request;
        } else {
            this.request = new WrappedRequest(request);
        }

    }

    @Override
    public final String getChannel() {
        return this.channel;
    }

    @Override
    public final int getConnectTimeout() {
        return this.connectTimeout;
    }

    @Override
    public final boolean isCancel() {
        return this.canceled;
    }

    @Override
    public final Request request() {
        return this.request;
    }

    @Override
    public final RequestFinishedInfo requestFinishedInfo() {
        return this.finishedInfo;
    }

    @Override
    public final Response response() {
        return this.response;
    }

    @Override
    public final Throwable throwable() {
        return this.exception;
    }
}
