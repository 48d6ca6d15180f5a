package unnamed;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.Okio;

/**
 * A downloaded body whose reads go through ProgressTrackingSource, so that the catalog download
 * moves the main screen's progress dialog.
 */
public final class ProgressState extends ResponseBody {
    public final ResponseBody body;
    public final CountdownCallback callback;
    public BufferedSource source;

    public ProgressState(ResponseBody body, CountdownCallback callback) {
        this.body = body;
        this.callback = callback;
    }

    @Override
    public MediaType contentType() {
        return body.contentType();
    }

    @Override
    public long contentLength() {
        return body.contentLength();
    }

    @Override
    public BufferedSource source() {
        if (source == null) {
            source = Okio.buffer(new ProgressTrackingSource(this, body.source()));
        }
        return source;
    }
}
