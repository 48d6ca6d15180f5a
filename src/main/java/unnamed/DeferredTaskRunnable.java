package unnamed;

import android.os.Bundle;

import org.json.JSONObject;

/**
 * Work of the social SDK run on its executor. Kind 0 asks the server whether app indexing is on
 * for the app id in value and keeps the answer in AsyncInitGuard; afterwards the deferred start
 * may run again.
 */
public final class DeferredTaskRunnable implements Runnable {
    public final Object value;
    public final byte kind;

    public DeferredTaskRunnable(Object value, byte kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            default:
                try {
                    ServerResponse response = ServerRequest.execute(new ServerRequest(value + "/app_indexing_session", new Bundle()));
                    JSONObject body = response.jsonBody;
                    AsyncInitGuard.appIndexingEnabled = body != null && body.optBoolean("is_app_indexing_enabled", false);
                } finally {
                    DeferredTask.started = Boolean.FALSE;
                }
        }
    }
}
