/*
 * Runs one request through its call: execute fills the interceptor list through the subclass's
 * addTasks, then hands off to the NetCall that the constructor built over the same client and this
 * task.
 */
package unnamed;

import com.huawei.hms.network.httpclient.Interceptor;
import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * One request sent through a client: the interceptors its kind adds, run by its call.
 */
public abstract class RequestTask implements Cloneable {
    public NetClient client;
    public final MutableRequest request;
    public NetCall call;
    public final List<Interceptor> tasks = new ArrayList<>();

    public RequestTask(NetClient client, MutableRequest request) {
        this.client = client;
        this.request = request;
        this.call = new NetCall(client, this);
    }

    public abstract void addTasks();

    @Override
    public abstract Object clone();

    public abstract MutableRequest getRequest();

    public Response<ResponseBody> execute() throws IOException {
        // The emptiness check stops repeated execute calls from adding the interceptors twice; if
        // addTasks adds none, it runs again on the next execute.
        if (tasks.isEmpty()) {
            addTasks();
        }
        return call.execute();
    }
}
