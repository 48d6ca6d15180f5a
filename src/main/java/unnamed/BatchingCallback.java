package unnamed;

import android.app.Activity;

import java.util.Map;

/**
 * The answer to adding items to the team's legacy watch (kind 20): the screen is told on its main
 * thread how many were added, or why it failed.
 */
public final class BatchingCallback implements ErrorCallback2 {
    public final Object owner;
    public final byte kind;

    public BatchingCallback(Object owner, byte kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onResult(Map map) {
        ((Activity) owner).runOnUiThread(new TaskRunnable6(this, map, (byte) 8));
    }

    @Override
    public final void onError(String error) {
        ((Activity) owner).runOnUiThread(new TaskRunnable6(this, error, (byte) 9));
    }
}
