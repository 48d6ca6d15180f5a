package unnamed;

import cn.ixmetec.hxhapp.settings.TeamLegacyWatchActivity;

/**
 * A filter button of the legacy watch result: kinds 0 to 2 pick all, new or duplicate records,
 * kinds 3 to 5 the expiry filter; the result is drawn again.
 */
public final class SettingSetter implements Runnable {
    public final TeamLegacyWatchActivity activity;
    public final Object result;
    public final byte kind;

    public SettingSetter(TeamLegacyWatchActivity activity, Object result, byte kind) {
        this.activity = activity;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind < 3) {
            activity.filterMode = kind;
        } else {
            activity.expiryFilterMode = (byte) (kind - 3);
        }
        activity.renderResult(result);
    }
}
