/*
 * Callback with a required onReady hook and an onCancelled hook that does nothing unless
 * overridden.
 */
package unnamed;

public abstract class ActionCallback {
    public void onCancelled() {
    }

    public abstract void onReady();
}
