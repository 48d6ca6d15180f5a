/*
 * Holds a response whose fields callers assign directly; finish is the only check, and the getters
 * return whatever was set, even if finish was never called.
 */
package unnamed;

import com.huawei.hms.network.httpclient.Response;
import com.huawei.hms.network.httpclient.ResponseBody;

import java.util.List;
import java.util.Map;

/**
 * A response put together field by field; finish checks that it is whole.
 */
public final class ResponseBuilder extends Response<ResponseBody> {
    public ResponseBody body;
    public Map<String, List<String>> trailers;
    public Map<String, List<String>> headers;
    /**
     * -1 marks the code as unset: finish accepts 0 or 200 but throws for -1.
     */
    public int code = -1;
    public String message;
    public String url;

    /**
     * Checks the code before the message, so a response missing both reports the code.
     */
    public void finish() {
        if (code < 0) {
            throw new IllegalStateException("code < 0: " + code);
        }
        if (message == null) {
            throw new IllegalStateException("message == null");
        }
    }

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    @Override
    public Map<String, List<String>> getHeaders() {
        return headers;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public ResponseBody getBody() {
        return body;
    }
}
