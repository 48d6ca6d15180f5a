/*
 * Relays upload sync callbacks from the sync manager to the team fragment's UI thread, and on
 * success schedules a follow-up step on the main looper with the values captured at construction.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import cn.ixmetec.hxhapp.parse.ParseSyncManager;

/** Forwards upload sync progress of the team fragment to its UI thread. */
public final class SyncProgressForwarder implements ParseSyncManager.SyncProgressCallback {

    public final ParseSyncManager manager;
    public final boolean isRetry;
    public final String teamId;
    public final long uploadStartTime;
    public final TeamFragment host;

    public SyncProgressForwarder(TeamFragment fragment, ParseSyncManager pm, boolean retry, String teamId, long startTime) {
        super();
        this.manager = pm;
        this.isRetry = retry;
        this.teamId = teamId;
        this.uploadStartTime = startTime;
        this.host = fragment;
    }

    @Override
    public void onError(String error) {
        // Callbacks that arrive after the fragment has no activity are dropped.
        androidx.fragment.app.Fragment f = host;
        if (f.getActivity() != null) {
            f.getActivity().runOnUiThread(new ResultNotifier(this, error, (byte) 0));
        }
    }

    @Override
    public void onProgress(int current, int total, String message) {
        // Only the message text is forwarded; current and total are not used.
        androidx.fragment.app.Fragment f = host;
        if (f.getActivity() != null) {
            f.getActivity().runOnUiThread(new ResultNotifier(this, message, (byte) 1));
        }
    }

    @Override
    public void onSuccess() {
        // The manager is reset first, then the follow-up runs 100 ms later on the main thread with
        // the retry flag, team id and upload start time.
        manager.reset();
        (new Handler(Looper.getMainLooper())).postDelayed(new DeferredAction2(this, isRetry, manager, teamId, uploadStartTime), 100L);
    }
}
