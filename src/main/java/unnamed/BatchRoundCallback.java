package unnamed;

import android.app.Activity;
import android.content.Context;

import java.util.Map;

/**
 * Answer of the cloud call that starts the team's next counting round. Kind 5: once the server has
 * started it, the team's local batches up to the round's boundary are marked for cleanup
 * (runPendingCleanup archives them before the next team step); a failure shows its message. Both
 * close the progress dialog.
 */
public final class BatchRoundCallback implements MapCallback {
    public final TeamFragment fragment;
    public final long boundary;
    public final byte kind;

    public BatchRoundCallback(TeamFragment fragment, long boundary, byte kind) {
        this.fragment = fragment;
        this.boundary = boundary;
        this.kind = kind;
    }

    @Override
    public void onResult(Map result) {
        TeamFragment fragment = this.fragment;
        Context context = fragment.getContext();
        Activity activity = fragment.getActivity();
        String teamId = fragment.teamId;
        if (context == null || activity == null || teamId == null) return;
        long cutoff = boundary;
        if (result != null && result.get("boundaryMs") != null) {
            cutoff = TeamFragment.getLongValue("boundaryMs", result);
        }
        PreferenceHelper.getPreferences(context).edit()
                .putBoolean("product_batch_round_pending_cleanup_" + teamId, true)
                .putLong(TeamFragment.pendingCutoffKey(teamId), cutoff).apply();
        activity.runOnUiThread(fragment::dismissProgressDialog);
    }

    @Override
    public void onError(String error) {
        TeamFragment fragment = this.fragment;
        Activity activity = fragment.getActivity();
        if (activity == null) return;
        activity.runOnUiThread(() -> {
            fragment.dismissProgressDialog();
            fragment.showMessage(error);
        });
    }
}
