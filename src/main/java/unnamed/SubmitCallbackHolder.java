package unnamed;

import com.huawei.hms.network.httpclient.Callback;

/** A submitted call and the callback that gets its response or failure. */
public final class SubmitCallbackHolder {
    public final Object callHolder;
    public final Callback callback;

    public SubmitCallbackHolder(CallHolder callHolder, Callback callback) {
        this.callHolder = callHolder;
        this.callback = callback;
    }
}
