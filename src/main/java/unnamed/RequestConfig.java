package unnamed;

import android.os.Handler;

/**
 * The threads the camera pipeline runs on: the handler that camera callbacks are delivered to.
 */
public final class RequestConfig {
    public final Handler handler;

    public RequestConfig(Handler handler) {
        this.handler = handler;
    }
}
