package unnamed;

/**
 * Puts the LAN sync search back to its idle state once discovery has ended: kind 0 after it
 * stopped, kind 1 after it failed to start, keeping the error shown.
 */
public final class DiscoveryStopRunnable implements Runnable {
    public final LanDiscoveryListener listener;
    public final byte kind;

    public DiscoveryStopRunnable(LanDiscoveryListener listener, byte kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 0) {
            new LanSyncTask(this.listener.activity, (byte) 7).run();
            return;
        }
        this.listener.activity.searchButton.setText("\u641c\u7d22\u8bbe\u5907");
        this.listener.activity.searchButton.setEnabled(true);
    }
}
