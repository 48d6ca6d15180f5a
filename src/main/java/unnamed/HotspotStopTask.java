package unnamed;

import cn.ixmetec.hxhapp.EnhancedLanSyncActivity;
import cn.ixmetec.hxhapp.R;

/**
 * Runs on the LAN sync screen's main thread with its hotspot callback: kind 0, once the local
 * hotspot has stopped, reports it; other kinds report nothing.
 */
public final class HotspotStopTask implements Runnable {
    public final Object host;
    public final byte kind;

    public HotspotStopTask(Object host, byte kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind != 0) {
            return;
        }
        HotspotCallback callback = (HotspotCallback) this.host;
        callback.onHotspotStopped(((EnhancedLanSyncActivity) callback.activity).getString(R.string.hotspot_stopped));
    }
}
