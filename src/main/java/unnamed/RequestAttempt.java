package unnamed;

import com.huawei.hms.network.httpclient.RequestFinishedInfo;

/** One try of a request over one protocol, with what was measured of it. */
public abstract class RequestAttempt {
    public RequestFinishedInfo finishedInfo;

    public RequestFinishedInfo getFinishedInfo() {
        return finishedInfo;
    }
}
