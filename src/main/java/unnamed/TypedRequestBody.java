/*
 * Wraps a request body so its bytes and length come from the wrapped body, while the content type
 * reported is the string given here instead of the wrapped body's own.
 */
package unnamed;

import com.huawei.hms.network.httpclient.RequestBody;

import java.io.IOException;
import java.io.OutputStream;

public final class TypedRequestBody extends RequestBody {
    public final RequestBody body;
    public final String contentType;

    public TypedRequestBody(RequestBody requestBody, String str) {
        this.contentType = str;
        this.body = requestBody;
    }

    @Override
    public final long contentLength() throws IOException {
        return this.body.contentLength();
    }

    @Override
    public final String contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(OutputStream outputStream) throws IOException {
        this.body.writeTo(outputStream);
    }
}
