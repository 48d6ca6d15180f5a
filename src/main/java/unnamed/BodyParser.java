package unnamed;

import com.huawei.hms.network.httpclient.ResponseBody;

import java.io.IOException;
import java.io.InputStream;

/**
 * The body of a response read back from the HTTP cache.
 */
public final class BodyParser extends ResponseBody {
    public final BodyInfo info;

    public BodyParser(BodyInfo info) {
        this.info = info;
    }

    @Override
    public InputStream getInputStream() {
        return info.streamSource;
    }

    @Override
    public void close() throws IOException {
        info.streamSource.close();
    }
}
