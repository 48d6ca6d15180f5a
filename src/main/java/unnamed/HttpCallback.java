package unnamed;

import java.io.IOException;

/**
 * Told how a web socket's upgrade request ended: its response, or the failure.
 */
public interface HttpCallback {
    void connect(HttpResponse call);

    void onFailure(IOException e);
}
