/*
 * Passes a request down a list of interceptors: each chain stands at one index and gives the
 * interceptor there a new chain one step further on.
 */
package unnamed;

import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Request;
import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.IOException;
import java.util.List;

/**
 * A call's way through its interceptors from the one at index on.
 */
public final class NetChainImpl extends Interceptor.Chain {
    public final NetCall call;
    public final List<Interceptor> interceptors;
    public final int index;
    public final Request request;

    public NetChainImpl(NetCall call, List<Interceptor> interceptors, int index, Request request) {
        this.call = call;
        this.interceptors = interceptors;
        this.index = index;
        this.request = request;
    }

    @Override
    public Request request() {
        return this.request;
    }

    @Override
    public Response<ResponseBody> proceed(Request request) throws IOException {
        // The last interceptor must answer without calling proceed; with three interceptors, the
        // chain at index 3 throws.
        if (index >= interceptors.size()) {
            throw new IllegalStateException("no interceptor answered the request");
        }
        // The request passed in goes on, not this chain's own, so an interceptor can replace it
        // for the rest.
        return interceptors.get(index).intercept(new NetChainImpl(call, interceptors, index + 1, request));
    }

    @Override
    public RequestFinishedInfo requestFinishedInfo() {
        return null;
    }
}
