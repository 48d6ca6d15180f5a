package unnamed;

import com.huawei.hms.network.httpclient.RequestBody;

import java.io.IOException;
import java.io.OutputStream;

/** A request body held in memory, with its content type. */
public final class RequestBodyImpl extends RequestBody {
    public final String contentType;
    public final byte[] content;

    public RequestBodyImpl(String contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    @Override
    public long contentLength() throws IOException {
        return content.length;
    }

    @Override
    public String contentType() {
        return contentType;
    }

    @Override
    public void writeTo(OutputStream outputStream) throws IOException {
        outputStream.write(content);
    }
}
