package unnamed;

import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.IOException;

/**
 * One run of a request task: its request through the task's interceptors, traced.
 */
public final class NetCall {
    public final NetClient client;
    public final RequestTask task;
    public final NetTrace trace = new NetTrace();

    public NetCall(NetClient client, RequestTask task) {
        this.client = client;
        this.task = task;
    }

    public Response<ResponseBody> execute() throws IOException {
        MutableRequest request = task.getRequest();
        return new NetChainImpl(this, task.tasks, 0, request).proceed(request);
    }
}
