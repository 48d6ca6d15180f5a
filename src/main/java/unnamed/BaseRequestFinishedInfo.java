package unnamed;

import com.huawei.hms.network.httpclient.RequestFinishedInfo;
import com.huawei.hms.network.httpclient.Response;

/**
 * What every kind of finished request reports alike: its host and response.
 */
public abstract class BaseRequestFinishedInfo extends RequestFinishedInfo {
    public String host;
    public Response response;

    @Override
    public String getHost() {
        return this.host;
    }

    @Override
    public Response getResponse() {
        return this.response;
    }
}
