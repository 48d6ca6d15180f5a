package unnamed;

import cn.ixmetec.hxhapp.MainActivity;

/**
 * A catalogue download that failed (kind 0: no response, kind 1: an error response): as when the
 * address cannot be used, the progress dialog closes and the address dialog opens again.
 */
public final class DownloadFailedRunnable implements Runnable {
    public final TypedDelegate download;
    public final byte kind;

    public DownloadFailedRunnable(TypedDelegate download, byte kind) {
        this.download = download;
        this.kind = kind;
    }

    @Override
    public void run() {
        MainActivity activity = (MainActivity) download.extra;
        new ActivityTask(activity, (byte) 1).run();
        new ActivityTask(activity, (byte) 2).run();
    }
}
