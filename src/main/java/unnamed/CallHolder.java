package unnamed;

import com.huawei.hms.network.httpclient.Submit;

/** The call a response belongs to. */
public final class CallHolder {
    public final Submit call;

    public CallHolder(Submit call) {
        this.call = call;
    }
}
